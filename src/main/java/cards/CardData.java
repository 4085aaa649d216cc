package cards;

/**
 * The data of one card of the task result screen. type tells the kind of card (1 is the
 * notification-clean card, 2 a feature recommendation); subclasses add what their view shows.
 */
public class CardData implements result.ResultItem {
    public int type;
}
