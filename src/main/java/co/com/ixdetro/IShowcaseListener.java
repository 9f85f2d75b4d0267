package co.com.ixdetro;

/**
 * Used to inform listeners about when a showcase is displayed or dismissed.
 */
public interface IShowcaseListener {
    /**
     * Called when a showcase is dismissed by the user.
     * @param materialShowcaseView
     */
    void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView);

    /**
     * Called when a showcase is displayed to the user.
     * @param materialShowcaseView
     */
    void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView);
}
