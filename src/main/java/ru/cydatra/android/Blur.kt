/*
 * Blurs a bitmap in two passes that share one ring buffer and a set of running sums. The row pass
 * slides a window along each row and writes blurred red, green and blue into separate arrays; the
 * column pass slides down each column of those arrays and writes the result back into the pixel
 * array, keeping each pixel's alpha. The weighted sum is kept current by adding the pixels that
 * enter on one side and removing those that leave on the other, so each pixel costs the same
 * whatever the radius. Edges repeat the border pixel.
 */
package ru.cydatra.android

import android.content.Context
import android.graphics.Bitmap

/**
 * Stack blur on the CPU: a box blur run twice per axis with weights that rise and fall like a
 * stack, close to a Gaussian blur at a fraction of its cost.
 */
object Blur {

    /**
     * Blurs the mutable bitmap in place and returns it; a radius below 1 leaves it as it is.
     */
    fun fastblur(context: Context?, bitmap: Bitmap, radius: Int): Bitmap {
        if (radius < 1) {
            return bitmap
        }
        val w = bitmap.width
        val h = bitmap.height
        // All work happens on this copy; the bitmap is touched again only by setPixels at the end.
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)

        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        val div = radius + radius + 1

        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        // Shared by both passes: the row pass fills it with clamped column indexes, the column
        // pass overwrites it with clamped row offsets, hence the length max(w, h).
        val vmin = IntArray(maxOf(w, h))

        var divsum = (div + 1) shr 1
        divsum *= divsum
        // The tent weights sum to (radius+1)², which equals divsum, so dv[sum] is the weighted
        // average. With radius 1, div is 3, divsum is 4 and weights 1, 2, 1 turn 100, 200, 100
        // into 600, and dv[600] is 150; the table reaches 255 times divsum.
        val dv = IntArray(256 * divsum) { it / divsum }

        // A ring of the window's channel values; stackpointer marks its centre.
        val stack = Array(div) { IntArray(3) }
        val r1 = radius + 1

        var yw = 0
        var yi = 0
        for (y in 0 until h) {
            var rinsum = 0; var ginsum = 0; var binsum = 0
            var routsum = 0; var goutsum = 0; var boutsum = 0
            var rsum = 0; var gsum = 0; var bsum = 0
            for (i in -radius..radius) {
                // The column is clamped to 0..wm so the left border pixel fills the leading half
                // of the first window; yi equals y times w at this point.
                val p = pix[yi + minOf(wm, maxOf(i, 0))]
                val sir = stack[i + radius]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0x00ff00) shr 8
                sir[2] = p and 0x0000ff
                // Tent weight: radius+1 at the centre, falling to 1 at both ends.
                val rbs = r1 - Math.abs(i)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                // outsum holds the centre and left half, insum the right half; subtracting the one
                // and adding the other shifts every weight by one step.
                if (i > 0) {
                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                } else {
                    routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                }
            }
            var stackpointer = radius
            for (x in 0 until w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]

                // Taking off the outgoing half first lowers each left-side weight by one, which
                // brings the leftmost pixel to zero.
                rsum -= routsum; gsum -= goutsum; bsum -= boutsum

                // Adding div before the modulo keeps the index non-negative; this slot holds the
                // pixel leaving the window and is refilled with the one entering it.
                val stackstart = stackpointer - radius + div
                var sir = stack[stackstart % div]
                routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]

                if (y == 0) {
                    // Column offsets are the same for every row, so they are computed on row 0
                    // only; the entering column x+radius+1 is clamped to wm.
                    vmin[x] = minOf(x + radius + 1, wm)
                }
                val p = pix[yw + vmin[x]]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0x00ff00) shr 8
                sir[2] = p and 0x0000ff

                rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                rsum += rinsum; gsum += ginsum; bsum += binsum

                // After the move, the new centre passes from the incoming half to the outgoing
                // half.
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer % div]

                routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                rinsum -= sir[0]; ginsum -= sir[1]; binsum -= sir[2]

                yi++
            }
            yw += w
        }

        for (x in 0 until w) {
            var rinsum = 0; var ginsum = 0; var binsum = 0
            var routsum = 0; var goutsum = 0; var boutsum = 0
            var rsum = 0; var gsum = 0; var bsum = 0
            // yp starts radius rows above the column, and maxOf(0, yp) makes those rows repeat the
            // top one.
            var yp = -radius * w
            for (i in -radius..radius) {
                yi = maxOf(0, yp) + x
                val sir = stack[i + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                val rbs = r1 - Math.abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                } else {
                    routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                }
                // Stopping at i == hm pins yp to the last row, so a window taller than the image
                // repeats the bottom row.
                if (i < hm) {
                    yp += w
                }
            }
            yi = x
            var stackpointer = radius
            for (y in 0 until h) {
                // The alpha of the source pixel is kept.
                pix[yi] = (0xff000000.toInt() and pix[yi]) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]

                rsum -= routsum; gsum -= goutsum; bsum -= boutsum

                val stackstart = stackpointer - radius + div
                var sir = stack[stackstart % div]
                routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]

                if (x == 0) {
                    // vmin now holds the entering row as an offset (row times w), clamped to the
                    // last row and computed on column 0 only.
                    vmin[y] = minOf(y + r1, hm) * w
                }
                val p = x + vmin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]

                rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                rsum += rinsum; gsum += ginsum; bsum += binsum

                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer]

                routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                rinsum -= sir[0]; ginsum -= sir[1]; binsum -= sir[2]

                yi += w
            }
        }

        // On an immutable bitmap setPixels throws IllegalStateException.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }
}
