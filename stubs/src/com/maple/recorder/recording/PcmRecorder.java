// Stand-in for MsRecorder's PCM recorder: reads AudioRecord on a background thread and writes little-endian 16-bit PCM to a file.
package com.maple.recorder.recording;

import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class PcmRecorder implements Recorder {
    private static final String TAG = "PcmRecorder";
    private static final long IDLE_WAIT_MS = 10;

    private final File file;
    private final AudioRecordConfig config;
    private final PullTransport transport;

    private AudioRecord audioRecord;
    private FileOutputStream out;
    private Thread thread;
    private CountDownLatch stopSignal;

    PcmRecorder(File file, AudioRecordConfig config, PullTransport transport) {
        this.file = file;
        this.config = config;
        this.transport = transport;
    }

    /** Does nothing while a recording is already running. */
    @Override
    public synchronized void startRecording() {
        if (thread != null) {
            return;
        }
        int minBytes = AudioRecord.getMinBufferSize(
                config.getSampleRateInHz(), config.getChannelConfig(), config.getAudioFormat());
        if (minBytes <= 0) {
            minBytes = config.getSampleRateInHz() / 5; // 100 ms of 16-bit mono
        }
        FileOutputStream fileOut;
        try {
            fileOut = new FileOutputStream(file, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AudioRecord record;
        try {
            record = new AudioRecord(config.getAudioSource(), config.getSampleRateInHz(),
                    config.getChannelConfig(), config.getAudioFormat(), minBytes * 2);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("AudioRecord could not be initialized");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            closeQuietly(fileOut);
            throw e;
        }
        audioRecord = record;
        out = fileOut;
        stopSignal = new CountDownLatch(1);
        short[] buffer = new short[minBytes / 2];
        CountDownLatch signal = stopSignal;
        thread = new Thread(() -> readLoop(record, fileOut, buffer, signal), "PcmRecorder");
        thread.start();
    }

    /** Does nothing when not recording. */
    @Override
    public synchronized void stopRecording() {
        if (thread == null) {
            return;
        }
        stopSignal.countDown();
        if (thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stop failed", e);
        }
        audioRecord.release();
        closeQuietly(out);
        thread = null;
        audioRecord = null;
        out = null;
        stopSignal = null;
    }

    private void readLoop(AudioRecord record, FileOutputStream fileOut, short[] buffer, CountDownLatch stop) {
        int channels = config.getChannelCount();
        try {
            while (stop.getCount() > 0) {
                long readStart = System.nanoTime();
                int n = record.read(buffer, 0, buffer.length);
                long waitMs;
                if (n > 0) {
                    byte[] bytes = new byte[n * 2];
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    }
                    fileOut.write(bytes);
                    short[] chunk = new short[n];
                    System.arraycopy(buffer, 0, chunk, 0, n);
                    transport.onChunkPulled(new AudioChunk(chunk));
                    // A real AudioRecord blocks until audio arrives; a source that answers at once
                    // (an emulated one) is held to real time so the file does not grow unbounded.
                    long chunkMs = (long) (n / channels) * 1000 / config.getSampleRateInHz();
                    waitMs = chunkMs - (System.nanoTime() - readStart) / 1_000_000;
                } else {
                    waitMs = IDLE_WAIT_MS; // nothing read (or an error code): back off briefly
                }
                if (waitMs > 0) {
                    stop.await(waitMs, TimeUnit.MILLISECONDS);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "writing " + file + " failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void closeQuietly(FileOutputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            Log.w(TAG, "close failed", e);
        }
    }
}
