package photoprivacymodel;

import java.util.List;

/** A month group as the presenter builds it ("yyyy/MM"): items is the section's photo list. */
public class PhotoItemGroup extends PhotoSection {
    public final List<PhotoItem> items = photos;

    public PhotoItemGroup(String month) {
        super(month);
    }
}
