/*
 * Holds one ad entry's name, package name and icon URL; each field starts as an empty string, so
 * getters return "" rather than null until set.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public class AdsItem {

    /**
     * One list is shared by every instance; setItems swaps in the given list object itself rather
     * than a copy.
     */
    public static ArrayList<AdsItem> items = new ArrayList<>();
    String name = "";
    String packageName = "";
    String icon = "";

    public static void setItems(ArrayList<AdsItem> items) {
        AdsItem.items = items;
    }

    public static ArrayList<AdsItem> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    // Getter Methods

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
