/*
 * Plays 16 kHz mono 16-bit PCM through a streaming AudioTrack set up for voice communication.
 * start stops and releases any earlier track, then builds a fresh one and begins playback. write
 * pushes sample blocks into the current track. A write before any successful start throws on the
 * null track, and its catch only logs.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {
    public final int sampleRate;
    public final int channelMask;
    public final int encoding;
    public AudioTrack audioTrackBig;

    public AudioPlayer() {
        sampleRate = 16000;
        channelMask = AudioFormat.CHANNEL_OUT_MONO;
        encoding = AudioFormat.ENCODING_PCM_16BIT;
    }

    public void start() {
        if (audioTrackBig != null) {
            if (audioTrackBig != null) {
                audioTrackBig.stop();
                audioTrackBig.release();
            }
        }
        try {
            //根据采样率，采样精度，单双声道来得到frame的大小。
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding);//计算最小缓冲区
            audioTrackBig = new AudioTrack(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(), new AudioFormat.Builder().setSampleRate(sampleRate)
                    .setEncoding(encoding)
                    .setChannelMask(channelMask)
                    .build(), bufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
            audioTrackBig.play();//开始播放
        } catch (Exception e) {
            Log.d("P2PClient", "audioreader error message:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void write(short[] buffer, int offsetInShorts, int sizeInShorts) {
        // Only an empty array is skipped; offset and size are passed to the track as given.
        if (buffer.length == 0) {
            return;
        }
        try {
            audioTrackBig.write(buffer, offsetInShorts, sizeInShorts);
        } catch (Exception e) {
            Log.i("MyAudioTrack", "catch exception...");
        }
    }
}
