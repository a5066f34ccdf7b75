/*
 * Receives the string value of a tapped sticker from its adapter.
 */
package app.sticker;

public interface StickerClickListener {

    void onStickerSelected(String path);
}
