// Stand-in for RongCloud IMLib's io.rong.imlib.model.Group: a group's id, name and portrait, as the
// app hands them to the IM kit's group info cache.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private final String name;
    /**
     * Kept but never returned; the SDK's Group has getPortraitUri().
     */
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
