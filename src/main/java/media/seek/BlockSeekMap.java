/*
 * Maps playback time to byte positions in a stream of equal-size blocks that begins at dataOffset.
 * The block count and total duration are fixed in the constructor, and e always returns true.
 */
package media.seek;

import java.math.RoundingMode;

import k5.e0_2;
import k5.f0_2;

public final class BlockSeekMap implements e0_2 {
    public final StreamHeader header;
    public final long dataOffset;
    public final int frameDurationUs;
    public final long blockCount;
    public final long durationUs;

    public BlockSeekMap(
            StreamHeader header,
            int frameDurationUs,
            long dataOffset,
            long dataEnd) {
        this.header = header;
        this.frameDurationUs = frameDurationUs;
        this.dataOffset = dataOffset;
        // Integer division drops a trailing partial block: with dataOffset 44, dataEnd 4200 and
        // blockSize 1024, 4156 / 1024 gives 4 blocks.
        this.blockCount = (dataEnd - dataOffset) / header.blockSize;
        durationUs = blockToTimeUs(blockCount);
    }

    // 获取时长
    @Override
    public long f() {
        return durationUs;
    }

    public long blockToTimeUs(long block) {
        return r4.f0_2.I(block * frameDurationUs, 1000000L, header.sampleRate, RoundingMode.FLOOR);
    }

    @Override
    public boolean e() {
        return true;
    }

    // Seek point of the block containing timeUs, plus the next block's one when it lies before timeUs
    @Override public e0_2.a_2 c(long timeUs) {
        // The block index is timeUs × sampleRate / (frameDurationUs × 1,000,000), passed with the
        // bounds 0 and blockCount − 1; e.g. timeUs 250000, sampleRate 8000 and frameDurationUs
        // 1000 give 2, at byte dataOffset + 2 × blockSize.
        long block = r4.f0_2.j(timeUs * header.sampleRate / (frameDurationUs * 1_000_000L), 0L, blockCount - 1);
        long offset = dataOffset + block * header.blockSize;
        long blockTimeUs = blockToTimeUs(block);
        f0_2 point1 = new f0_2(blockTimeUs, offset);
        // The last block has no successor, so block + 1 would point past the data.
        if (blockTimeUs >= timeUs || block == blockCount - 1) {
            return new e0_2.a_2(point1, point1);
        } else {
            long nextBlockTimeUs = blockToTimeUs(block + 1);
            f0_2 point2 = new f0_2(nextBlockTimeUs, dataOffset + (block + 1) * header.blockSize);
            return new e0_2.a_2(point1, point2);
        }
    }
}
