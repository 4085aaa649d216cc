/*
 * Base text decoder that pools input and output buffers and releases queued inputs in time order
 * once the playback position reaches them. A caller takes one input with dequeueInputBuffer, fills
 * it, and returns it through queueInputBuffer, which either queues it in a priority queue or
 * recycles it if it starts before minStartTimeUs. dequeueOutputBuffer takes queued inputs whose
 * time is at or before positionUs, passes each one to dropInputBuffer, and fills an output from
 * createDecoderTimestamp whenever hasOutputReady is true; subclasses supply these three methods.
 * Output buffers go back to the pool when released, and flush recycles every input.
 */
package media.sched;

import com.facebook.login.n_2;

import app.ads.PreconditionChecks;

import cues.CueData;

import decoder.BufferDecoderException;

import textdecoder.TextDecoder;
import textdecoder.TextDecoderException;
import textdecoder.TextInputBuffer;
import textdecoder.TextOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferScheduler implements TextDecoder {
    public final ArrayDeque<SampleBuffer> availableInputs;
    public final ArrayDeque<TextOutputBuffer> availableOutputs;
    public final PriorityQueue<SampleBuffer> queuedInputs;

    public SampleBuffer currentInput;
    public long minStartTimeUs;
    public long nextSequence;
    public long positionUs;

    /** Creates a new instance. */
    public BufferScheduler() {
    availableInputs = new ArrayDeque<>();
    // Fixed pool of 10 inputs; once all are queued or handed out, dequeueInputBuffer returns null.
    for (int i = 0; i < 10; i++) {
            availableInputs.add(new SampleBuffer());
        }
    availableOutputs = new ArrayDeque<>();
        // Only 2 outputs exist, so while both are held by callers dequeueOutputBuffer returns
        // null.
        for (int i = 0; i < 2; i++) {
            // OutputBuffer.release casts owner.a back to this scheduler to find the pool it
            // returns to.
            n_2 owner = new n_2(this);
            OutputBuffer buffer = new OutputBuffer();
            buffer.owner = owner;
            availableOutputs.add(buffer);
        }
    queuedInputs = new PriorityQueue<>();
    // Marker for no minimum: queueInputBuffer skips its start-time check while minStartTimeUs
    // holds this value.
    minStartTimeUs = -9223372036854775807L;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() throws BufferDecoderException {
        // Only one input may be out at a time; dequeuing again before queueing the previous one
        // fails this check.
        PreconditionChecks.checkStateSimple(currentInput == null);

        if (availableInputs.isEmpty()) {
            return null;
        }

        currentInput = availableInputs.pollFirst();
        return currentInput;
    }

    @Override
    public final void setMinStartTimeUs(long minStartTimeUs) {
        this.minStartTimeUs = minStartTimeUs;
    }

    @Override
    public final void queueInputBuffer(TextInputBuffer inputBuffer) throws BufferDecoderException {
        // The buffer queued must be the one most recently dequeued.
        PreconditionChecks.checkArgumentSimple(inputBuffer == currentInput);

        SampleBuffer sampleBuffer = (SampleBuffer) inputBuffer;

        // Buffers that start before the minimum start time are recycled instead of queued.
        if (minStartTimeUs != -9223372036854775807L && sampleBuffer.timeUs < minStartTimeUs) {
            sampleBuffer.clear();
            availableInputs.add(sampleBuffer);
        } else {
            // The increasing sequence number keeps inputs with equal times in the order they were
            // queued.
            sampleBuffer.sequenceNumber = nextSequence++;
            queuedInputs.add(sampleBuffer);
        }

        currentInput = null;
    }

    @Override
    public void flush() {
        // minStartTimeUs is not reset, and outputs held by callers are not reclaimed here.
        nextSequence = 0L;
        positionUs = 0L;

        while (!queuedInputs.isEmpty()) {
            SampleBuffer sampleBuffer = queuedInputs.remove();
            sampleBuffer.clear();
            availableInputs.add(sampleBuffer);
        }

        if (currentInput != null) {
            currentInput.clear();
            availableInputs.add(currentInput);
            currentInput = null;
        }
    }

    @Override
    public TextOutputBuffer dequeueOutputBuffer() throws TextDecoderException {
        // With no free output the queue is left untouched, so inputs wait for a release.
        if (availableOutputs.isEmpty()) {
            return null;
        }

        while (!queuedInputs.isEmpty()) {
            SampleBuffer nextInput = queuedInputs.peek();

            // Peeking first leaves an input that is still ahead of the position queued; for
            // example, at positionUs 5000 a head input at 6000 makes this return null.
            if (nextInput.timeUs > positionUs) {
                return null;
            }

            nextInput = queuedInputs.poll();

            // An input with flag 4 yields an output carrying flag 4 and no subtitle. Because
            // compareTo orders flagged inputs last, it comes out only after every unflagged input.
            if (nextInput.hasFlag(4)) {
                TextOutputBuffer outputBuffer = availableOutputs.pollFirst();
                outputBuffer.addFlag(4);
                nextInput.clear();
                availableInputs.add(nextInput);

                return outputBuffer;
            }

            // Every unflagged input is passed to the subclass before it is checked for a ready
            // output.
            dropInputBuffer(nextInput);

            if (hasOutputReady()) {

                CueData timestamp = createDecoderTimestamp();

                TextOutputBuffer outputBuffer = availableOutputs.pollFirst();
                // Time and offset both take the input's time.
                outputBuffer.timeUs = nextInput.timeUs;
                outputBuffer.subtitle = timestamp;
                outputBuffer.offsetUs = nextInput.timeUs;

                nextInput.clear();
                availableInputs.add(nextInput);

                return outputBuffer;
            }

            // With no output ready the input is recycled and the loop moves on to the next queued
            // input.
            nextInput.clear();
            availableInputs.add(nextInput);
        }

        return null;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public abstract CueData createDecoderTimestamp();

    public abstract void dropInputBuffer(SampleBuffer inputBuffer);

    public abstract boolean hasOutputReady();

    /**
     * Input buffer ordered by flag 4 (flagged buffers last), then by time, then by queue order.
     */
    public static final class SampleBuffer extends TextInputBuffer implements Comparable {
        public long sequenceNumber;

        @Override
        public final int compareTo(Object o) {
            SampleBuffer other = (SampleBuffer) o;
            // Different flags: an unflagged buffer sorts first (-1) and a flagged one falls
            // through to 1. Same flags: earlier time first, then lower sequence number; for times
            // 10 and 20 the difference is -10, giving -1.
            if (hasFlag(4) != other.hasFlag(4)) {
                if (!hasFlag(4)) {
                    return -1;
                }
            } else {
                long diff = timeUs - other.timeUs;
                if (diff == 0L) {
                    diff = sequenceNumber - other.sequenceNumber;
                    if (diff == 0L) {
                        return 0;
                    }
                }
                if (diff <= 0L) {
                    return -1;
                }
            }
            return 1;
        }

    }

    /** {@link TextOutputBuffer} that is owned by a {@link BufferScheduler}. */
    public static final class OutputBuffer extends TextOutputBuffer {
        /**
         * Read by release to reach the owning scheduler.
         */
        public n_2 owner;

        @Override
        public final void release() {
            // Clearing the buffer and appending it to the scheduler's pool makes it available
            // again to dequeueOutputBuffer.
            BufferScheduler scheduler = (BufferScheduler) owner.a;
            clear();
            scheduler.availableOutputs.add(this);
        }
    }
}
