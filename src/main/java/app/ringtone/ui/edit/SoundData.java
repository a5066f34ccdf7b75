/*
 * Wraps a SoundFile and copies its duration in seconds at construction, so later changes to the
 * file do not change the copied duration.
 */
package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

/**
 * What the editor shows of a loaded song: its length.
 */
public class SoundData {
    public final SoundFile soundFile;
    public final double duration;

    public SoundData(SoundFile soundFile) {
        this.soundFile = soundFile;
        duration = soundFile.getDuration();
    }
}
