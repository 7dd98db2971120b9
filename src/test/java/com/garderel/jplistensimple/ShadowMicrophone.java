/*
 * Makes MediaRecorder leave a real WAV file under Robolectric: start notes the wall-clock time,
 * and stop, which must follow it on the same instance, writes a header and silence sized to the
 * elapsed time to the output path.
 */
package com.garderel.jplistensimple;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stands in for the microphone under Robolectric: a recording leaves its output file, as long as
 * the recording ran, holding silence (8 kHz 16-bit mono WAV).
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // 8 samples per millisecond at 8 kHz: 900 ms gives 7200 samples, and anything under 100 ms
        // gets the 800-sample floor.
        int samples = (int) Math.max(800, (System.currentTimeMillis() - started) * 8);
        // 44 header bytes plus 2 per sample; the buffer starts zeroed, so the data section is
        // silent.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is the file length less 8, then PCM format 1, mono, 8000 Hz, 16000 bytes per
        // second, 2-byte blocks, 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(wav.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
