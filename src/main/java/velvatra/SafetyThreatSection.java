/*
 * Expandable section of safety threat entries; its item count is the list size, or zero while the
 * list is null.
 */
package velvatra;

import java.util.ArrayList;

import ora.lib.antivirus.model.SafetyThreatData;

public final class SafetyThreatSection extends ThreatSection {
    public ArrayList<SafetyThreatData> threats;

    @Override
    public final int getItemCount() {
        return threats == null ? 0 : threats.size();
    }
}
