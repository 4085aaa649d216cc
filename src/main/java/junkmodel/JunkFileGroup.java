package junkmodel;

import java.util.HashSet;
import java.util.List;

import ora.lib.whatsappcleaner.model.FileInfo;
import ui.expandable.ExpandableGroupWithState;

/**
 * The WhatsApp cleaner's files of one day (name is the formatted date), with the files the user
 * ticked. files and items are the same list.
 */
public class JunkFileGroup extends ExpandableGroupWithState<FileInfo> {
    public final String name;
    public final List<FileInfo> files;
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();

    public JunkFileGroup(String name, List<FileInfo> files) {
        super(name, files);
        this.name = name;
        this.files = items;
    }

    /** The ticks are kept in selectedFiles by the list adapter, so there is nothing to record. */
    @Override
    public void setItemExpanded(int position, boolean expanded) {
    }
}
