// Replacement for Walle (not served): reads the channel from the installed APK's signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            int tailSize = (int) Math.min(apk.length(), 0xffff + 22);
            ByteBuffer tail = read(apk, apk.length() - tailSize, tailSize);
            int eocd = tailSize - 22;
            while (eocd >= 0 && tail.getInt(eocd) != 0x06054b50) eocd--;
            if (eocd < 0) return defaultChannel;
            long centralDir = tail.getInt(eocd + 16) & 0xffffffffL;
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return defaultChannel;
            ByteBuffer pairs = read(apk, centralDir - footer.getLong(0), (int) footer.getLong(0) - 24);
            while (pairs.remaining() >= 12) {
                int length = (int) pairs.getLong();
                if (pairs.getInt() == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[length - 4];
                    pairs.get(value);
                    return new JSONObject(new String(value, "UTF-8")).optString("channel", defaultChannel);
                }
                pairs.position(pairs.position() + length - 4);
            }
        } catch (Exception e) {
            return defaultChannel;
        }
        return defaultChannel;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws java.io.IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
