// Stand-in for MsRecorder's Recorder interface: starts and stops a recording (the library is not served by the Maven registry here).
package com.maple.recorder.recording;

public interface Recorder {
    void startRecording();

    void stopRecording();
}
