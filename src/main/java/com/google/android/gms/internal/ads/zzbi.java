/*
 * Byte output stream whose backing arrays are taken from and given back to the pool zzat, so
 * buffers are reused. Each write first makes room through zzg, so the base class never has to grow
 * the array itself.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class zzbi extends ByteArrayOutputStream {
    public final zzat zzch;

    public zzbi(zzat pool, int size) {
        this.zzch = pool;
        // Small sizes such as 0 or 10 still lead to a 256-byte request.
        this.buf = pool.zzf(Math.max(size, 256));
    }

    // Grows the buffer from the pool to twice the needed size and returns the old one.
    private final void zzg(int extra) {
        if (this.count + extra > this.buf.length) {
            // E.g. count 200, extra 100, length 256: 300 exceeds 256, so 600 bytes are requested.
            byte[] allocate = this.zzch.zzf((this.count + extra) << 1);
            System.arraycopy(this.buf, 0, allocate, 0, this.count);
            this.zzch.zza(this.buf);
            this.buf = allocate;
        }
    }

    public final void close() throws IOException {
        this.zzch.zza(this.buf);
        this.buf = null;
        super.close();
    }

    public final void finalize() {
        this.zzch.zza(this.buf);
    }

    public final synchronized void write(byte[] bytes, int offset, int length) {
        zzg(length);
        super.write(bytes, offset, length);
    }

    public final synchronized void write(int b) {
        zzg(1);
        super.write(b);
    }
}
