/*
 * Loads the filter options of one house type with loadFilterConditions and serves them to the
 * drop-down through the tab getters, which return empty lists until they arrive. loadList reads
 * the filters, sort and keyword from the view at call time, requests one page and adds its rows;
 * reloadList starts again from page 1. Subclasses supply the house type and the concrete request.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * The filter list screens' presenter: the filter options of one house type and the listing pages
 * of the current city for the screen's filters, sort and keyword.
 */
public abstract class FiltrateListPresenter<V extends FiltrateListContract.View<T>, T> extends BasePresenter<V> {

    /**
     * Null until loadFilterConditions succeeds; every getter checks it.
     */
    private FilterConditionBean.DataBean conditions;
    /**
     * All loaded rows, kept across pages and handed whole to the view.
     */
    private final List<T> rows = new ArrayList<>();
    // The next page to load.
    private int page = 1;

    /** 114 new, 116 resold, 117 rented. */
    protected abstract int getHouseType();

    protected abstract Observable<List<T>> requestList(String site, String filter1, String filter2, String filter3,
                                                       String more, String sort, String keyword, int page);

    public void loadFilterConditions() {
        addSubscription(ApiClient.getApiService().getFilterConditions(getHouseType(), CityPreferences.getCurrentCity())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> conditions = bean.getData(), throwable -> ToastUtils.show(throwable.getMessage())));
    }

    /** Loads the next page; page 1 replaces the rows. */
    public void loadList() {
        V view = getView();
        // The page is captured so the callbacks act on the page this response belongs to, even if
        // reloadList resets page in between.
        final int requested = page;
        // The view's getters are passed out of name order: first tab, second tab
        // (getFilterTitle3), third tab (getTitleText), more, sort (getFilterTitle2), keyword
        // (getFilterTitle4).
        addSubscription(requestList(CityPreferences.getCurrentCity(), view.getFilterTitle1(), view.getFilterTitle3(),
                view.getTitleText(), getMoreValues(view.getFilterItems()), view.getFilterTitle2(),
                view.getFilterTitle4(), requested)
                .compose(ApiTransformer.apply())
                .subscribe(list -> {
                    if (requested == 1) {
                        rows.clear();
                    }
                    rows.addAll(list);
                    // An empty page leaves page as it is, so the next pull-up asks for the same
                    // page again.
                    if (!list.isEmpty()) {
                        page = requested + 1;
                    }
                    getView().showList(rows);
                    finishLoading(requested);
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    // On error the loading indicator is still ended, and page is unchanged, so the
                    // same page can be requested again.
                    finishLoading(requested);
                }));
    }

    /** Back to the first page, after a filter or the keyword changed. */
    public void reloadList() {
        page = 1;
        loadList();
    }

    /**
     * Page 1 comes from a refresh and later pages from a pull-up, so each ends its own indicator.
     */
    private void finishLoading(int requested) {
        if (requested == 1) {
            getView().updateAdapter();
        } else {
            getView().onFilterRefresh();
        }
    }

    /** The values of the checked "more" options, joined with ",". */
    private String getMoreValues(String[] names) {
        List<String> values = new ArrayList<>();
        if (names != null) {
            // With "A" and "B" checked and options A with value "3" and B with value "7", the
            // result is "3,7"; nothing checked, a null array or no loaded options give null.
            for (FilterConditionBean.GroupBean group : getMore()) {
                for (FilterConditionBean.OptionBean option : group.getOptions()) {
                    if (Arrays.asList(names).contains(option.getName())) {
                        values.add(option.getValue());
                    }
                }
            }
        }
        return values.isEmpty() ? null : TextUtils.join(",", values);
    }

    private List<FilterConditionBean.GroupBean> getMore() {
        // Empty before the conditions arrive, so the loops in getMoreValues and the fourth-tab
        // getters do nothing.
        return conditions == null ? Collections.emptyList() : conditions.getMore();
    }

    public List<FilterConditionBean.OptionBean> getFirstTabData() {
        return conditions == null ? Collections.emptyList() : conditions.getTab1();
    }

    public List<FilterConditionBean.OptionBean> getSecondTabData() {
        return conditions == null ? Collections.emptyList() : conditions.getTab2();
    }

    public List<FilterConditionBean.OptionBean> getThirdTabData() {
        return conditions == null ? Collections.emptyList() : conditions.getTab3();
    }

    /** The "more" groups' names. */
    public List<String> getFourthTabPrimaryData() {
        List<String> names = new ArrayList<>();
        for (FilterConditionBean.GroupBean group : getMore()) {
            names.add(group.getName());
        }
        return names;
    }

    /** The options of each "more" group. */
    public List<List<FilterConditionBean.OptionBean>> getFourthTabSecondaryData() {
        // Built from the same list in the same order as getFourthTabPrimaryData, so index i here
        // belongs to group i there.
        List<List<FilterConditionBean.OptionBean>> options = new ArrayList<>();
        for (FilterConditionBean.GroupBean group : getMore()) {
            options.add(group.getOptions());
        }
        return options;
    }

    public List<FilterConditionBean.OptionBean> getFifthTabData() {
        return conditions == null ? Collections.emptyList() : conditions.getSort();
    }
}
