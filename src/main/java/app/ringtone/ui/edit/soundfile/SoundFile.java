/*
 * Loads an MP3 or WAV file fully into memory and indexes it as frames, each with a byte offset, a
 * byte length and a first sample; durations, frame times and cuts in seconds all follow from this
 * index. create picks the parser from the extension. record captures microphone PCM and wraps it
 * in a WAV header, so the same WAV parser indexes it. writeFile maps a time range back to frames
 * and writes their bytes. The three frame lists are parallel and grow only through addFrame, which
 * also advances numSamples.
 */
package app.ringtone.ui.edit.soundfile;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A song split into frames, read without a codec: an MP3 by its frame headers (a part is cut by
 * copying whole frames), a WAV (16-bit PCM) by samples, grouped into frames of 1152 samples.
 */
public class SoundFile {

    public interface ProgressCallback {
        // fraction read (0..1) while loading, seconds while recording; false stops the work
        boolean reportProgress(double progress);
    }

    /**
     * Samples per channel in each WAV frame; the last frame of a file may hold fewer.
     */
    public static final int WAV_FRAME_SAMPLES = 1152;

    // MPEG-1 and MPEG-2/2.5 bitrates (kbit/s) of layers I, II and III, by bitrate index
    private static final int[][] BITRATES = {
            {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    /**
     * Sample rates for rate indexes 0 to 2 in MPEG-1; readMp3 halves them for MPEG-2 and quarters
     * them for MPEG-2.5.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    public String fileType;
    public byte[] data;
    public int sampleRate;
    /**
     * Starts at 1 and is replaced by each parsed MP3 frame header or by the WAV fmt chunk.
     */
    public int channels = 1;
    // where each frame starts in data, its length in bytes and its first sample
    public List<Integer> frameOffsets = new ArrayList<>();
    public List<Integer> frameLengths = new ArrayList<>();
    public List<Long> frameStartSamples = new ArrayList<>();
    /**
     * Total samples per channel across all indexed frames; getDuration divides it by sampleRate.
     */
    public long numSamples;
    // WAV only: where the PCM samples start and how many bytes one sample of all channels takes
    public int pcmOffset;
    public int blockAlign;

    /**
     * Returns null for any extension other than mp3 or wav, compared in lower case, so "Song.MP3"
     * is accepted while "a.ogg" or a name without a dot gives null. The whole file is read before
     * parsing. A read error propagates as IOException. A callback that answers false stops
     * indexing early, but the partial SoundFile is still returned.
     */
    public static SoundFile create(String path, ProgressCallback callback) throws IOException {
        String name = new File(path).getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        if (!ext.equals("mp3") && !ext.equals("wav")) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.fileType = ext;
        try (InputStream in = new FileInputStream(path)) {
            soundFile.data = readAll(in);
        }
        if (ext.equals("mp3")) {
            soundFile.readMp3(callback);
        } else {
            soundFile.readWav(callback);
        }
        return soundFile;
    }

    // Records 16-bit mono PCM from the microphone while the callback answers true
    public static SoundFile record(ProgressCallback callback) {
        int rate = 44100;
        int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The recorder's internal buffer holds at least one second of mono 16-bit audio, which is
        // rate*2 = 88200 bytes.
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, rate * 2));
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[Math.max(minBuffer, 4096)];
        recorder.startRecording();
        try {
            // Progress is given in recorded seconds at 2 bytes per sample, so 441000 bytes at
            // 44100 Hz reports 5.0; the callback is asked before each read, so it decides whether
            // another buffer is captured.
            while (callback.reportProgress(pcm.size() / (2.0 * rate))) {
                int n = recorder.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code, and it ends the recording with
                // whatever has been captured so far.
                if (n < 0) {
                    break;
                }
                pcm.write(buffer, 0, n);
            }
        } finally {
            // stop and release run even if the callback or a read throws, so the microphone is
            // released.
            recorder.stop();
            recorder.release();
        }
        SoundFile soundFile = new SoundFile();
        soundFile.fileType = "wav";
        soundFile.data = wavBytes(pcm.toByteArray(), rate, 1);
        // Parsing the header just built fills sampleRate, channels, blockAlign and the frames,
        // with no progress reports.
        soundFile.readWav(null);
        return soundFile;
    }

    public int getNumFrames() {
        return frameOffsets.size();
    }

    public double getDuration() {
        // A sampleRate of 0 means no format was read, and the guard returns 0 instead of a NaN or
        // infinite value.
        return sampleRate == 0 ? 0 : numSamples / (double) sampleRate;
    }

    /**
     * Throws for a frame index outside 0..getNumFrames()-1, as List.get does.
     */
    public double getFrameTime(int frame) {
        return frameStartSamples.get(frame) / (double) sampleRate;
    }

    /**
     * Each frame starts at the running numSamples, so frameStartSamples never decreases and each
     * entry equals the total samples of the frames before it.
     */
    private void addFrame(int offset, int length, long samples) {
        frameOffsets.add(offset);
        frameLengths.add(length);
        frameStartSamples.add(numSamples);
        numSamples += samples;
    }

    private void readMp3(ProgressCallback callback) {
        int pos = 0;
        // an ID3v2 tag: "ID3", version, flags, then a 28-bit size
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // Each of the four size bytes contributes 7 bits, and the size leaves out the 10-byte
            // tag header, which is why 10 is added.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        // Four header bytes are needed at pos; bytes that do not form a valid header, including
        // anything between the tag and the first frame, are skipped one at a time.
        while (pos + 4 <= data.length) {
            int h1 = data[pos + 1] & 0xff;
            int h2 = data[pos + 2] & 0xff;
            int version = (h1 >> 3) & 3;     // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
            int layer = 4 - ((h1 >> 1) & 3);  // 1, 2 or 3
            int bitrateIndex = h2 >> 4;
            int rateIndex = (h2 >> 2) & 3;
            // Rejects anything without the 11 set sync bits and any reserved or free-format field
            // value, then slides forward one byte to search again.
            if ((data[pos] & 0xff) != 0xff || (h1 & 0xe0) != 0xe0 || version == 1 || layer == 4
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            // Rate index 0 gives 44100 Hz for MPEG-1, 22050 Hz for MPEG-2 and 11025 Hz for
            // MPEG-2.5.
            int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = 1000 * BITRATES[mpeg1 ? layer - 1 : (layer == 1 ? 3 : 4)][bitrateIndex];
            int padding = (h2 >> 1) & 1;
            int length;
            int samples;
            if (layer == 1) {
                length = (12 * bitrate / rate + padding) * 4;
                samples = 384;
            } else {
                samples = (layer == 3 && !mpeg1) ? 576 : 1152;
                // For MPEG-1 layer III at 128 kbit/s and 44100 Hz this gives 144*128000/44100 =
                // 417 bytes, or 418 with padding; samples/8 is taken first, then the product is
                // divided by the rate.
                length = samples / 8 * bitrate / rate + padding;
            }
            // A frame cut off by the end of the data ends the scan instead of being indexed.
            if (pos + length > data.length) {
                break;
            }
            // Rate and channels are overwritten by every frame, so the values of the last indexed
            // frame remain.
            sampleRate = rate;
            // Channel mode 3 in the top two bits of the fourth header byte means mono; every other
            // mode counts as two channels.
            channels = ((data[pos + 3] & 0xff) >> 6) == 3 ? 1 : 2;
            addFrame(pos, length, samples);
            pos += length;
            // Progress is reported every 16 frames as the fraction of bytes consumed; a false
            // answer returns without the final 1.0 report.
            if (callback != null && getNumFrames() % 16 == 0 && !callback.reportProgress(pos / (double) data.length)) {
                return;
            }
        }
        if (callback != null) {
            callback.reportProgress(1.0);
        }
    }

    private void readWav(ProgressCallback callback) {
        // WAV numbers are little-endian; getInt and getShort with an index read without moving the
        // buffer's position.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Chunks are walked from byte 12, past the RIFF id, its size and the WAVE id.
        int pos = 12;
        int dataLength = 0;
        while (pos + 8 <= data.length) {
            String id = new String(data, pos, 4);
            int size = buffer.getInt(pos + 4);
            if (id.equals("fmt ")) {
                // In the fmt chunk, channels, sample rate and block align sit 2, 4 and 12 bytes
                // into the chunk body, which begins 8 bytes after pos.
                channels = buffer.getShort(pos + 10);
                sampleRate = buffer.getInt(pos + 12);
                blockAlign = buffer.getShort(pos + 20);
            } else if (id.equals("data")) {
                pcmOffset = pos + 8;
                // A declared data size larger than what remains in the file is clamped to the
                // bytes actually present.
                dataLength = Math.min(size, data.length - pcmOffset);
                break;
            }
            // Chunks are padded to an even length, so a 17-byte chunk advances pos by 8+17+1 = 26.
            pos += 8 + size + (size & 1);
        }
        // Without a fmt chunk before the data chunk, blockAlign stays 0 and no frames are indexed,
        // which also keeps the divisions below from dividing by zero.
        if (blockAlign == 0) {
            return;
        }
        // For stereo 16-bit audio, blockAlign is 4 and frames are 4608 bytes; the last frame takes
        // whatever remains, for example 1000 bytes holding 250 samples.
        int frameBytes = WAV_FRAME_SAMPLES * blockAlign;
        for (int offset = 0; offset < dataLength; offset += frameBytes) {
            int length = Math.min(frameBytes, dataLength - offset);
            addFrame(pcmOffset + offset, length, length / blockAlign);
            // Progress is the fraction of PCM bytes indexed, reported after every frame; an answer
            // of false stops indexing and keeps the frames found so far.
            if (callback != null && !callback.reportProgress((offset + length) / (double) dataLength)) {
                return;
            }
        }
    }

    // Writes the part from startTime up to endTime (seconds) as a file of the same type
    public void writeFile(File outFile, double startTime, double endTime) throws IOException {
        // first and last end up as the first and last frames whose start time lies in [startTime,
        // endTime); frame times only grow, so the chosen frames form one contiguous run.
        int first = -1;
        int last = -1;
        for (int i = 0; i < getNumFrames(); i++) {
            double t = getFrameTime(i);
            if (t >= startTime && t < endTime) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        // The output file is created and truncated before the range check, so an empty range
        // leaves an empty file rather than no file.
        try (OutputStream out = new FileOutputStream(outFile)) {
            if (first < 0) {
                return;
            }
            int from = frameOffsets.get(first);
            int to = frameOffsets.get(last) + frameLengths.get(last);
            if (fileType.equals("wav")) {
                // For WAV the bounds are narrowed to exact samples: at 44100 Hz with blockAlign 4,
                // a startTime of 1.5 starts at pcmOffset + 66150*4 bytes, and the end is capped at
                // the end of the last chosen frame.
                from = pcmOffset + (int) Math.round(startTime * sampleRate) * blockAlign;
                to = Math.min(to, pcmOffset + (int) Math.round(endTime * sampleRate) * blockAlign);
                byte[] pcm = new byte[to - from];
                System.arraycopy(data, from, pcm, 0, pcm.length);
                // A fresh 44-byte header is written in front, so the part is a stand-alone WAV
                // with the source's rate and channels.
                out.write(wavBytes(pcm, sampleRate, channels));
            } else {
                // MP3 is cut on frame boundaries, so the part begins at the first whole frame
                // starting at or after startTime, and any ID3 tag is left out.
                out.write(data, from, to - from);
            }
        }
    }

    /**
     * Builds a 44-byte header for 16-bit PCM: the byte rate is rate*channels*2, which is 176400
     * for 44100 Hz stereo, the block align is channels*2, and the RIFF size is 36 plus the PCM
     * length.
     */
    public static byte[] wavBytes(byte[] pcm, int rate, int channels) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(pcm.length);
        byte[] out = new byte[44 + pcm.length];
        System.arraycopy(header.array(), 0, out, 0, 44);
        System.arraycopy(pcm, 0, out, 44, pcm.length);
        return out;
    }

    /**
     * Copies until read returns a count of 0 or less; a FileInputStream returns -1 at its end,
     * which ends the loop.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
