/*
 * Builds the fixed list of bundled asset images for the main grid. It also holds the shared
 * storage-permission flag that MainActivity writes.
 */
package com.dalrelix.wallpaper;

import java.util.ArrayList;

public class ImageUrls {
    private static String assetPrefix="assets://";
    public static boolean storagePermissionGranted;
    public static ArrayList<String> getImageUrls(){
        ArrayList<String> imageUrls = new ArrayList<>();
        String firstImageUrl = "images/2.jpg";
        imageUrls.add(assetPrefix + firstImageUrl);
        for (int i = 3; i <=104; i++) {
            String imageUrl = "images/" + i + ".jpg";
            imageUrls.add(assetPrefix + imageUrl);
        }
        // Then 106 to 156 as png, 51 entries, for 154 in all. Number 105 has no entry.
        for (int i = 106; i <=156; i++) {
            String imageUrl = "images/" + i + ".png";
            imageUrls.add(assetPrefix + imageUrl);
        }
        return imageUrls;

    }
}
