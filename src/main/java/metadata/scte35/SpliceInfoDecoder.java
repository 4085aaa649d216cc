/*
 * Turns one splice info section held in a ByteBuffer into a Metadata that carries at most one
 * splice command. decodeBuffer first makes sure the shared timestampAdjuster matches the input's
 * subsample offset. It then reads the fixed header with the bit reader and dispatches on the
 * command type to one of the static parsers, which read the command body with the byte reader. The
 * insert and time-signal parsers map their times through the adjuster, so it must be set up before
 * they run. Unknown types and rejected private commands yield an empty Metadata.
 */
package metadata.scte35;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import app.icons.AdaptiveRenderer;

import decoding.MetadataSampleBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediautil.BitReader;
import mediautil.ByteReader;
import mediautil.TimestampCorrector;

/** 
  Decodes splice info sections and produces {@link SpliceCommand SpliceCommands}.
 */
public final class SpliceInfoDecoder extends AdaptiveRenderer {

  /**
   * Codes compared against the 8-bit command type read from the header; any other value falls to
   * the default branch and gives an empty Metadata.
   */
  private static final int TYPE_SPLICE_NULL = 0x00;
  private static final int TYPE_SPLICE_SCHEDULE = 0x04;
  private static final int TYPE_SPLICE_INSERT = 0x05;
  private static final int TYPE_TIME_SIGNAL = 0x06;
  private static final int TYPE_PRIVATE_COMMAND = 0xFF;

  /**
   * Byte-aligned cursor for the command body; decodeBuffer resets it over the same array as
   * sectionHeader on each call, and the two cursors then advance independently.
   */
  public final ByteReader sectionData;
  /**
   * Bit cursor used only for the header fields, which do not fall on byte boundaries.
   */
  public final BitReader sectionHeader;

  
  /**
   * Kept across calls and replaced by decodeBuffer when it is absent or its offset no longer
   * matches the input's subsample offset; the parsers receive whichever instance is current.
   */
  public TimestampCorrector timestampAdjuster;
  public SpliceInfoDecoder() {
    sectionData = new ByteReader();
    sectionHeader = new BitReader(0);
  }

  @Override
  public final Metadata decodeBuffer(MetadataSampleBuffer input, ByteBuffer buffer) {
   
    // The field is read once into a local so the offset comes from one instance, and that offset
    // is read while holding the instance's lock.
    TimestampCorrector adjuster = timestampAdjuster;
    long adjusterOffsetUs = 0;
    if (adjuster != null) {
      synchronized (adjuster) {
        adjusterOffsetUs = adjuster.timestampOffsetUs;
      }
    }
    
    // A new adjuster is needed whenever the subsample offset changes.
    if (adjuster == null || input.subsampleOffsetUs != adjusterOffsetUs) {
        // The replacement is built from the sample time and then given the time less the subsample
        // offset; the parsers below use this new instance.
        timestampAdjuster = new TimestampCorrector(input.timeUs);
        timestampAdjuster.adjustSampleTimestamp(input.timeUs - input.subsampleOffsetUs);
    }
    // Only the bytes up to limit are parsed, not the whole backing array.
    byte[] data = buffer.array();
    int limit = buffer.limit();
    sectionData.reset(limit, data);
    sectionHeader.reset(limit, data);
    
    // Header fields before the 33-bit PTS adjustment take 39 bits; the adjustment is assembled
    // from its top bit and the low 32 bits, so ptsAdjustment ranges from 0 to 2^33 - 1.
    sectionHeader.skipBits(39);
    long ptsAdjustment =  (((long) sectionHeader.readBits(1)  << 32) | sectionHeader.readBits(32));
    // After the adjustment, 20 more bits precede the 12-bit command length and the 8-bit command
    // type: 39 + 33 + 20 + 12 + 8 = 112 bits, exactly 14 bytes.
    sectionHeader.skipBits(20);
    int spliceCommandLength = sectionHeader.readBits(12);
    int spliceCommandType = sectionHeader.readBits(8);

    // Moves the byte cursor past those same 14 header bytes, so every parser starts on the first
    // byte of the command body.
    sectionData.skipBytes(14);
    SpliceCommand command = null;
    switch (spliceCommandType) {
      case TYPE_SPLICE_NULL:
        command = new SpliceNullCommand();
        break;
      case TYPE_SPLICE_SCHEDULE:
        command = parseSpliceScheduleCommand(sectionData);
        break;
      case TYPE_SPLICE_INSERT:
        command = parseSpliceInsertCommand(sectionData, ptsAdjustment,
            timestampAdjuster);
        break;
      case TYPE_TIME_SIGNAL:
        command = parseTimeSignalCommand(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case TYPE_PRIVATE_COMMAND:
        // The command includes a 4-byte identifier and must fit in the remaining section data.
        if (spliceCommandLength >= 4 && spliceCommandLength <= limit - 14) {
          // Example: with limit 30, a length of 16 passes (16 ≤ 30 - 14) and gives a 4-byte
          // identifier plus 12 payload bytes; 17 fails, no command is built and the result is
          // empty.
          command =
              parsePrivateCommand(
                  sectionData, spliceCommandLength, ptsAdjustment);
        }
        break;
      default:
        break;
    }

    // An empty Metadata is returned instead of null when no command was parsed.
    return command == null ? new Metadata() : new Metadata(command);
  }

  /**
   * Reads a splice insert body field by field, and the reads must follow the stream order because
   * each one advances sectionData. When the cancel bit is set, only the event id and that byte are
   * consumed and every other field takes a neutral default.
   */
  private static SpliceInsertCommand parseSpliceInsertCommand(ByteReader sectionData,
      long ptsAdjustment, TimestampCorrector timestampAdjuster) {
    long spliceEventId = sectionData.readUnsignedInt();
    // Only the top bit of this byte is the cancel flag; the remaining bits are ignored.
    boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
    List<SpliceInsertCommand.ComponentSplice> componentSpliceList = Collections.emptyList();
    boolean outOfNetworkIndicator;
    boolean programSpliceFlag;
    boolean spliceImmediateFlag;
    boolean autoReturn;
    long programSplicePts;
    long breakDurationUs = C.TIME_UNSET;
    int uniqueProgramId;
    int availNum;
    int availsExpected;
    if (!spliceEventCancelIndicator) {
      // The four high bits carry the out-of-network, program-splice, duration and immediate flags;
      // the low four bits are not used.
      int headerByte = sectionData.readUnsignedByte();
      outOfNetworkIndicator = (headerByte & 0x80) != 0;
      programSpliceFlag = (headerByte & 0x40) != 0;
      boolean durationFlag = (headerByte & 0x20) != 0;
      spliceImmediateFlag = (headerByte & 0x10) != 0;
      // A program-level time is read only for a program splice that is not immediate; otherwise no
      // bytes are consumed and the time stays C.TIME_UNSET.
      programSplicePts = programSpliceFlag && !spliceImmediateFlag
          ? TimeSignalCommand.a(ptsAdjustment, sectionData) : C.TIME_UNSET;
      // Without the program-splice flag, per-component entries follow: a one-byte tag for each,
      // plus a time only when the splice is not immediate.
      if (!programSpliceFlag) {
        int componentCount = sectionData.readUnsignedByte();
        List<SpliceInsertCommand.ComponentSplice> componentSplices = new ArrayList<>(componentCount);
        for (int i = 0; i < componentCount; i++) {
          int componentTag = sectionData.readUnsignedByte();
          long componentSplicePts;
          if (!spliceImmediateFlag) {
            componentSplicePts = TimeSignalCommand.a(ptsAdjustment, sectionData);
          } else {
            componentSplicePts = C.TIME_UNSET;
          }
          componentSplices.add(new SpliceInsertCommand.ComponentSplice(componentTag,
              componentSplicePts, timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
        }
        componentSpliceList = componentSplices;
      }
      if (durationFlag) {
        long firstByte = sectionData.readUnsignedByte();
        autoReturn = (firstByte & 0x80L) != 0L;
        // Bit 7 of the first byte is auto-return, and bit 0 plus the next 32 bits form a 33-bit
        // count of 90 kHz ticks. Multiplying before dividing keeps precision and stays within a
        // long: 2,700,000 ticks × 1000 / 90 = 30,000,000 µs.
        breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
      } else {
        autoReturn = false;
      }
      // These three trailing fields are read whether or not a duration was present.
      uniqueProgramId = sectionData.readUnsignedShort();
      availNum = sectionData.readUnsignedByte();
      availsExpected = sectionData.readUnsignedByte();
    } else {
      programSplicePts = C.TIME_UNSET;
      breakDurationUs = C.TIME_UNSET;
      outOfNetworkIndicator = false;
      programSpliceFlag = false;
      spliceImmediateFlag = false;
      autoReturn = false;
      uniqueProgramId = 0;
      availNum = 0;
      availsExpected = 0;
    }
    // programSplicePts is passed both raw and after adjustment, including when it is C.TIME_UNSET.
    return new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator,
        outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts,
        timestampAdjuster.adjustTsTimestamp(programSplicePts), componentSpliceList, autoReturn,
        breakDurationUs, uniqueProgramId, availNum, availsExpected);
  }

  /**
   * The raw time comes from TimeSignalCommand.a with the PTS adjustment, and the adjuster turns it
   * into the playback position stored alongside it.
   */
  private static TimeSignalCommand parseTimeSignalCommand(ByteReader sectionData,
      long ptsAdjustment, TimestampCorrector timestampAdjuster) {
    long ptsTime = TimeSignalCommand.a(ptsAdjustment, sectionData);
    long playbackPositionUs = timestampAdjuster.adjustTsTimestamp(ptsTime);
    return new TimeSignalCommand(ptsTime, playbackPositionUs);
  }

  /**
   * Reads the 4-byte identifier, then copies the rest of the command into a new array.
   * decodeBuffer has already checked that commandLength is at least 4 and fits in the buffer; for
   * example, a commandLength of 10 gives a 6-byte payload.
   */
  private static PrivateCommand parsePrivateCommand(ByteReader sectionData,
      int commandLength, long ptsAdjustment) {
    long identifier = sectionData.readUnsignedInt();
    // The 4-byte identifier is part of the command length.
    int length = commandLength - 4;
    byte[] commandBytes = new byte[length];
    sectionData.readBytes(0, length, commandBytes);
    return new PrivateCommand(identifier, commandBytes, ptsAdjustment);
  }

  /**
   * Reads a one-byte event count, then each event with the same flag layout as an insert, but with
   * raw 32-bit UTC times and no immediate flag; a count of 0 gives an empty schedule.
   */
  private static SpliceScheduleCommand parseSpliceScheduleCommand(ByteReader sectionData) {
	  final List<SpliceScheduleCommand.Event> scheduleDescs;
    int spliceCount = sectionData.readUnsignedByte();
    scheduleDescs = new ArrayList<>(spliceCount);
    for (int i = 0; i < spliceCount; i++) {
      long spliceEventId = sectionData.readUnsignedInt();
      boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte()
          & 0x80) != 0;
      boolean outOfNetworkIndicator;
      boolean programSpliceFlag;
      boolean durationFlag;
      boolean autoReturn;
      long utcSpliceTime;
      List<SpliceScheduleCommand.ComponentSplice> componentSplices;
      long breakDurationUs;
      int uniqueProgramId;
      int availNum;
      int availsExpected;
      if (!spliceEventCancelIndicator) {
        int headerByte = sectionData.readUnsignedByte();
        outOfNetworkIndicator = (headerByte & 0x80) != 0;
        programSpliceFlag = (headerByte & 0x40) != 0;
        durationFlag = (headerByte & 0x20) != 0;
        // The program-level UTC time is a raw 32-bit value, read only when the program-splice flag
        // is set.
        utcSpliceTime = programSpliceFlag ? sectionData.readUnsignedInt() : C.TIME_UNSET;
        if (!programSpliceFlag) {
          int componentCount = sectionData.readUnsignedByte();
          componentSplices = new ArrayList<>(componentCount);
          for (int j = 0; j < componentCount; j++) {
            int componentTag = sectionData.readUnsignedByte();
            long componentUtcSpliceTime = sectionData.readUnsignedInt();
            componentSplices.add(new SpliceScheduleCommand.ComponentSplice(componentTag,
                componentUtcSpliceTime));
          }
        } else {
          // A program-level event gets an empty component list, never null.
          componentSplices = new ArrayList<>();
        }
        if (durationFlag) {
          long firstByte = sectionData.readUnsignedByte();
          autoReturn = (firstByte & 0x80L) != 0L;
          // Same 33-bit tick conversion as for inserts; for example, 900,000 ticks become
          // 10,000,000 µs.
          long duration = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
          breakDurationUs = duration * 1000L / 90L;
        } else {
          breakDurationUs = C.TIME_UNSET;
          autoReturn = false;
        }
        uniqueProgramId = sectionData.readUnsignedShort();
        availNum = sectionData.readUnsignedByte();
        availsExpected = sectionData.readUnsignedByte();
      } else {
        // A cancelled event consumes only its id and cancel byte, so the next event starts right
        // after them.
        outOfNetworkIndicator = false;
        programSpliceFlag = false;
        durationFlag = false;
        autoReturn = false;
        utcSpliceTime = C.TIME_UNSET;
        componentSplices = new ArrayList<>();
        breakDurationUs = C.TIME_UNSET;
        uniqueProgramId = 0;
        availNum = 0;
        availsExpected = 0;
      }
      scheduleDescs.add(
          new SpliceScheduleCommand.Event(spliceEventId,
              spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag,
              componentSplices, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId,
              availNum, availsExpected));
    }
    return new SpliceScheduleCommand(scheduleDescs);
  }

}
