// Stand-in for MsRecorder's PullTransport: receives each chunk the recorder pulls (the library is not served by the Maven registry here).
package com.maple.recorder.recording;

public interface PullTransport {

    /** Called on the recording thread after each chunk is written to the file. */
    void onChunkPulled(AudioChunk chunk);

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk chunk);
    }

    class Default implements PullTransport {
        private volatile OnAudioChunkPulledListener listener;

        public Default() {
        }

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onChunkPulled(AudioChunk chunk) {
            OnAudioChunkPulledListener l = listener;
            if (l != null) {
                l.onAudioChunkPulled(chunk);
            }
        }
    }
}
