/*
 * Keeps renderers in two parallel lists, so a renderer's index is both its key from a render name
 * and its view type.
 */
package com.zaldenix.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

/**
 * Several renderers, one per render name (the ad's "styleName"); an ad's view type is its
 * renderer's index.
 */
public class NativeMultiAdRenderer {
    private final List<String> mNames = new ArrayList<>();
    private final List<IAdRenderer> mRenderers = new ArrayList<>();

    public void addRender(String renderName, IAdRenderer renderer) {
        mNames.add(renderName);
        mRenderers.add(renderer);
    }

    public IAdRenderer getRender(String renderName) {
        // If a name was added twice, the first renderer wins. An unknown name gives null.
        int index = mNames.indexOf(renderName);
        return index < 0 ? null : mRenderers.get(index);
    }

    public IAdRenderer getRender(int position) {
        return position >= 0 && position < mRenderers.size() ? mRenderers.get(position) : null;
    }

    public int getRenderCount() {
        return mRenderers.size();
    }

    public int getRenderPosition(IAdRenderer renderer) {
        // Gives -1 when the renderer was never added.
        return mRenderers.indexOf(renderer);
    }
}
