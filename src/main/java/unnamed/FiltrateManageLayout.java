/*
 * Inflates the drop-down's views and wires three option lists: the single list for the tabs and
 * sort, and the group list and option list of the "more" tab. showTabData or showPairedTabData
 * fills one mode and hides the other. A tap on a single option posts a FiltrateEvent at once. Each
 * check or uncheck in "more" posts a FiltrateMoreOptionEvent without refresh, and the confirm
 * button posts the same checked names with refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of the filter drop-down: one single-choice list (filter tabs and sort), or for the
 * "more" tab the groups beside the multi-choice options of the chosen group and a confirm button.
 * A pick is posted as FiltrateEvent / FiltrateMoreOptionEvent.
 */
public class FiltrateManageLayout {

    private final View rootView;
    private final RecyclerView optionRcv;
    private final View moreLayout;
    private final FiltrateOptionAdapter optionAdapter;
    private final FiltrateOptionAdapter groupAdapter;
    private final FiltrateOptionAdapter moreAdapter;
    /**
     * The option beans behind optionAdapter's names, in the same order, so a tapped position maps
     * back to its value.
     */
    private List<FilterConditionBean.OptionBean> options = new ArrayList<>();
    /**
     * Options for each group, indexed like the group list given to groupAdapter.
     */
    private List<List<FilterConditionBean.OptionBean>> moreOptions = new ArrayList<>();

    public FiltrateManageLayout(Context context) {
        rootView = ViewUtils.inflate(context, R.layout.layout_filtrate_manage);
        optionRcv = rootView.findViewById(R.id.rcv_filtrate_option);
        moreLayout = rootView.findViewById(R.id.ll_filtrate_more);
        optionAdapter = setupList(context, optionRcv);
        groupAdapter = setupList(context, rootView.findViewById(R.id.rcv_filtrate_group));
        moreAdapter = setupList(context, rootView.findViewById(R.id.rcv_filtrate_more));

        optionAdapter.setOnItemClickListener((view, position) -> {
            FilterConditionBean.OptionBean option = options.get(position);
            EventBusHelper.post(new FiltrateEvent(option.getName(), option.getValue()));
        });
        groupAdapter.setOnItemClickListener((view, position) -> showGroup(position));
        moreAdapter.setOnItemClickListener((view, position) -> {
            String name = moreAdapter.getItem(position);
            // remove returns false when the name was not checked, so one tap toggles it.
            if (!moreAdapter.getSelected().remove(name)) {
                moreAdapter.getSelected().add(name);
            }
            moreAdapter.notifyItemChanged(position);
            // The whole checked set is posted each time, not just the change.
            postMoreOptions(false);
        });
        rootView.findViewById(R.id.tv_filtrate_confirm).setOnClickListener(v -> postMoreOptions(true));
    }

    private static FiltrateOptionAdapter setupList(Context context, RecyclerView recyclerView) {
        FiltrateOptionAdapter adapter = new FiltrateOptionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private static List<String> names(List<FilterConditionBean.OptionBean> options) {
        List<String> names = new ArrayList<>();
        for (FilterConditionBean.OptionBean option : options) {
            names.add(option.getName());
        }
        return names;
    }

    private void postMoreOptions(boolean refresh) {
        EventBusHelper.post(new FiltrateMoreOptionEvent(moreAdapter.getSelected().toArray(new String[0]), refresh));
    }

    private void showGroup(int position) {
        // Clearing first keeps a single group marked; all rows are redrawn because the old mark's
        // position is not kept.
        groupAdapter.getSelected().clear();
        groupAdapter.getSelected().add(groupAdapter.getItem(position));
        groupAdapter.notifyDataSetChanged();
        // The checked names stay in moreAdapter's set across groups, so options checked in another
        // group remain checked.
        moreAdapter.setData(names(moreOptions.get(position)));
    }

    /** The options of filter tab 0, 1, 2 or of the sort list (4). */
    public void showTabData(int index, List<FilterConditionBean.OptionBean> data) {
        options = data;
        optionAdapter.setData(names(data));
        ViewUtils.setVisibleOrGone(optionRcv, true);
        ViewUtils.setVisibleOrGone(moreLayout, false);
    }

    /** The "more" tab: group names and the options of each group. */
    public void showPairedTabData(List<String> groups, List<List<FilterConditionBean.OptionBean>> groupOptions) {
        moreOptions = groupOptions;
        groupAdapter.setData(groups);
        // The first group is shown at once; with no groups the option list keeps what it had.
        if (!groups.isEmpty()) {
            showGroup(0);
        }
        ViewUtils.setVisibleOrGone(optionRcv, false);
        ViewUtils.setVisibleOrGone(moreLayout, true);
    }

    public View getManageLayoutView() {
        return rootView;
    }
}
