package result;

import cards.CardData;

/**
 * A task result card that can be marked selected (highlighted); the feature recommendation cards
 * (cards.CardItemData) are such items.
 */
public class SelectableItem extends CardData {
    public boolean selected;
}
