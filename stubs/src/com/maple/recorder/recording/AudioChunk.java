// Stand-in for MsRecorder's AudioChunk: one block of 16-bit samples read from the microphone (the library is not served by the Maven registry here).
package com.maple.recorder.recording;

public class AudioChunk {
    private final short[] samples;

    public AudioChunk(short[] samples) {
        this.samples = samples;
    }

    public short[] toShorts() {
        return samples;
    }

    public int readCount() {
        return samples.length;
    }

    /** Largest absolute sample value in this chunk (0 for an empty chunk). */
    public int maxAmplitude() {
        int max = 0;
        for (short s : samples) {
            max = Math.max(max, Math.abs((int) s));
        }
        return max;
    }
}
