package common;

/**
 * Posted by a click on a home banner page; code 0 asks the home tab to open the feature of the
 * page shown.
 */
public class PayEvent {
    public int code;

    public PayEvent(int code) {
        this.code = code;
    }
}
