/*
 * Carries one final model id from the screen that opens the search to the search screen.
 */
package unnamed;

/**
 * Posted sticky before the search screen opens: the search model (113 news, 114 new, 116 resold,
 * 117 rented) fixes the model, 0 lets the user choose it.
 */
public class SearchStartEvent {

    private final int modelId;

    public SearchStartEvent(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }
}
