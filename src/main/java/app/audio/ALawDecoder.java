/*
 * Expands G.711 A-law bytes into signed 16-bit PCM samples, decoding the first length bytes of
 * aLaw into the same positions of pcm.
 */
package app.audio;

public class ALawDecoder {
    public static void decode(short[] pcm, byte[] aLaw, int length) {
        for (int i = 0; i < length; i++) {
            final int pcmVal;
            int aLawByte = aLaw[i] ^ 0x55;// XOR with 0x55
            int seg = (aLawByte & 0x70) >> 4;
            int t = (aLawByte & 0xF) << 4;
            switch (seg) {
                case 0:
                    t += 8;
                    pcmVal = (short) t;
                    break;
                case 1:
                    t += 0x108;
                    pcmVal = (short) t;
                    break;
                default:
                    t += 0x108;
                    // For example, byte 0x35 gives seg 3 and t = 0x50 + 0x108 = 344, which shifts
                    // by 2 to 1376; with bit 0x80 clear the stored sample is -1376.
                    pcmVal = (short) t << (seg - 1);
                    break;
            }
            boolean isNegative = (aLawByte & 0x80) != 0;// 符号位为1时保持正值，为0时取负
            pcm[i] = (short) (isNegative ? pcmVal : -pcmVal);
        }
    }
}
