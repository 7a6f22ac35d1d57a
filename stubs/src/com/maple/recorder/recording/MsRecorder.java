// Stand-in for MsRecorder's factory: builds a raw PCM recorder (the library is not served by the Maven registry here).
package com.maple.recorder.recording;

import java.io.File;

public final class MsRecorder {
    private MsRecorder() {
    }

    public static Recorder pcm(File file, AudioRecordConfig config, PullTransport transport) {
        return new PcmRecorder(file, config, transport);
    }
}
