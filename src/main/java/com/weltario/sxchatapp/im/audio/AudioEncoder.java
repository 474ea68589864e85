/*
 * Base for encoders. A caller may call init to replace the 8000, mono, 12200 defaults, then call
 * encode with the PCM path and read getDestinationFile. The base never assigns destinationFile.
 */
package com.weltario.sxchatapp.im.audio;

/**
 * Encodes a raw PCM recording (16-bit) into a compressed file at destinationFile.
 */
public abstract class AudioEncoder {
    protected int SAMPLE_RATE = 8000;
    protected int CHANNEL_COUNT = 1;
    protected int BIT_RATE = 12200;
    protected String destinationFile;

    public void init(int sampleRate, int channelCount, int bitRate) {
        SAMPLE_RATE = sampleRate;
        CHANNEL_COUNT = channelCount;
        BIT_RATE = bitRate;
    }

    public abstract void encode(String sourceFilePath);

    public String getDestinationFile() {
        return destinationFile;
    }
}
