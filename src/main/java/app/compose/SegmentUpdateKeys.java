/*
 * Holds two compound key strings, one for an update and one for the selected segment, fixed at
 * construction and only read afterward.
 */
package app.compose;

public class SegmentUpdateKeys {

    private final String updateCompoundKey;

    private final String selectedSegmentCompoundKey;

    public SegmentUpdateKeys(String updateCompoundKey, String selectedSegmentCompoundKey) {
        this.updateCompoundKey = updateCompoundKey;
        this.selectedSegmentCompoundKey = selectedSegmentCompoundKey;
    }


    public String getSelectedSegmentCompoundKey() {

        return this.selectedSegmentCompoundKey;
    }

    public String getUpdateCompoundKey() {
        return this.updateCompoundKey;
    }

}
