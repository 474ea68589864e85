/*
 * Encodes a raw PCM file into an AMR-NB file with an Android MediaCodec encoder, using the
 * SAMPLE_RATE, CHANNEL_COUNT and BIT_RATE values inherited from AudioEncoder. init picks a
 * destination path from the current time, and encode repeats that if none is set. encode writes
 * the fixed header, then alternates between feeding file chunks into the codec and writing encoded
 * output until the end-of-stream flag appears. Exceptions are only printed, and the codec is
 * released in every case.
 */
package com.weltario.sxchatapp.im.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AmrEncoder extends AudioEncoder {
    /**
     * Written once at the start of the output file, ahead of any encoded frames.
     */
    private static byte[] header = new byte[]{(byte) 0x23, (byte) 0x21, (byte) 0x41, (byte) 0x4D, (byte) 0x52, (byte) 0x0A};

    @Override
    public void init(int sampleRate, int channelCount, int bitRate) {
        super.init(sampleRate, channelCount, bitRate);
        // The path is named after the current millisecond time, so two inits in the same
        // millisecond would share a path.
        this.destinationFile = AudioFileUtils.getAmrFileAbsolutePath(System.currentTimeMillis() + "");
    }

    /**
     * 将源文件中的 PCM 数据编码为 amr
     *
     * @param sourceFilePath 源文件路径
     */
    @Override
    public void encode(String sourceFilePath) {
        MediaCodec codec = null;
        try {
            if (TextUtils.isEmpty(destinationFile)) {
                this.destinationFile = AudioFileUtils.getAmrFileAbsolutePath(System.currentTimeMillis() + "");
            }
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);

            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            File source = new File(sourceFilePath);
            FileInputStream fis = new FileInputStream(source);
            File out = new File(destinationFile);
            FileOutputStream fos = new FileOutputStream(out);
            fos.write(header);

            codec.start();
            ByteBuffer[] buffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            // Size of the copy array; each read is capped at the input buffer's limit, which must
            // not exceed this length.
            int perRead = 88200;
            boolean sawInputEOS = false;
            int totalRead = 0, index = 0; // total read of as input
            double presentationTimeUs = 0; // how much time has passed
            byte[] data = new byte[perRead];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            do {
                index = 0;
                // A zero timeout makes dequeueInputBuffer return -1 at once when no buffer is
                // free, ending this pass; once end of stream is queued, input is never fed again.
                while (index != -1 && !sawInputEOS) {
                    index = codec.dequeueInputBuffer(0);
                    if (index >= 0) {
                        ByteBuffer buffer = buffers[index];
                        buffer.clear();

                        int read = fis.read(data, 0, buffer.limit());
                        if (read == -1) { // end of stream
                            // An empty buffer carrying the end-of-stream flag tells the encoder to
                            // flush and later mark its last output.
                            codec.queueInputBuffer(index, 0, 0, (long) presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            sawInputEOS = true;
                        } else {
                            totalRead += read;
                            buffer.put(data, 0, read);
                            codec.queueInputBuffer(index, 0, read, (long) presentationTimeUs, 0);
                            // Assumes 2 bytes per sample; after 16000 bytes at 8000 Hz this gives
                            // 8000 samples, or 1000000 µs, used for the next buffer.
                            presentationTimeUs = 1000000L * (totalRead / 2) / SAMPLE_RATE;
                        }
                    }
                }
                // encode to amr
                index = 0;
                // Other negative codes, such as a format or buffer change, simply loop again; only
                // "try again later" ends the drain.
                while (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    index = codec.dequeueOutputBuffer(info, 0);

                    if (index >= 0) {
                        ByteBuffer buffer = outputBuffers[index];
                        // Limits the buffer to the bytes the codec marked as valid before copying
                        // them out.
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);

                        byte[] temp = new byte[info.size];
                        buffer.get(temp, 0, info.size);

                        fos.write(temp, 0, info.size);
                        // Hands the buffer back so the codec can refill it.
                        codec.releaseOutputBuffer(index, false);
                    }
                }

            } while (info.flags != MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            fis.close();
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (codec != null) {
                codec.release();
            }
        }
    }
}
