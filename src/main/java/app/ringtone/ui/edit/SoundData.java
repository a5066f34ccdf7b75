package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

/**
 * What the editor shows of a loaded song: each frame's level and start time, and the length.
 */
public class SoundData {
    public final SoundFile soundFile;
    public final double[] levels;
    public final double[] frameTimes;
    public final double duration;

    public SoundData(SoundFile soundFile) {
        this.soundFile = soundFile;
        int frames = soundFile.getNumFrames();
        levels = new double[frames];
        frameTimes = new double[frames];
        for (int i = 0; i < frames; i++) {
            levels[i] = soundFile.getFrameLevel(i);
            frameTimes[i] = soundFile.getFrameTime(i);
        }
        duration = soundFile.getDuration();
    }
}
