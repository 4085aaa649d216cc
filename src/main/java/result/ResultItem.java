package result;

/** One item (card) of a task result list, such as cards.CardData. */
public interface ResultItem {
}
