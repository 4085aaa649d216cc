package app.util2;

import ads_mobile_sdk.s30_2;
import ads_mobile_sdk.ww_2;

import cleaner.CleanItemInfo;
import decoder.InputBuffer;
import mapping.IndexResolver;
import playback.SampleSource;

/**
 * Acts as a number-to-enum mapper chosen by the type field, and as a sample source that holds no
 * samples. It reports no errors, skips nothing, is always ready and answers every read with end of
 * stream.
 */
public final class ProtoEnumHelper implements NumberMapper, SampleSource, IndexResolver {
	public final int type;

	public ProtoEnumHelper(int type) {
		this.type = type;
	}

	@Override
	public Object forNumber(int number) {
		// Type 0 maps 0 to 5 onto s30_2 values and any other number to UNSPECIFIED, e.g. 4 gives
		// TAILORED_WARNING_SUSPICIOUS_BASE and 9 gives UNSPECIFIED. Every other type uses ww_2.a,
		// with UNRECOGNIZED as the fallback for a null result.
		switch (type) {
			case 0:
				s30_2 warningType;
				if (number != 0) {
					if (number != 1) {
						if (number != 2) {
							if (number != 3) {
								if (number != 4) {
									if (number != 5)
										warningType = null;
									else
										warningType = s30_2.TAILORED_WARNING_SUSPICIOUS;
								} else {
									warningType = s30_2.TAILORED_WARNING_SUSPICIOUS_BASE;
								}
							} else {
								warningType = s30_2.TAILORED_WARNING_CT_ACCOUNT_INFO;
							}
						} else {
							warningType = s30_2.TAILORED_WARNING_CT;
						}
					} else {
						warningType = s30_2.TAILORED_WARNING_CT_BASE;
					}
				} else {
					warningType = s30_2.UNSPECIFIED;
				}
				if (warningType == null)
					warningType = s30_2.UNSPECIFIED;
				return warningType;
			default:
				ww_2 value = ww_2.a(number);
				if (value == null)
					value = ww_2.UNRECOGNIZED;
				return value;
		}
	}

	@Override
	public void checkError() {}

	// Always reports the end of the stream.
	@Override
	public int readSample(CleanItemInfo itemInfo, InputBuffer buffer, int options) {
		buffer.flags = 4;
		return -4;
	}

	@Override
	public int skip(long position) {
		// Reports 0 for any position.
		return 0;
	}

	@Override
	public boolean isReady() {
		return true;
	}
}
