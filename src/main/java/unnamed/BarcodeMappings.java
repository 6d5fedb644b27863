/*
 * Translates integer barcode format and value-type codes into logging enums and into a scanner
 * format set, and reports which scanning module name applies. Format codes are single-bit flags
 * from 1 to 4096, so a bitmask of requested formats is matched entry by entry against
 * formatsByCode, while value types are plain ordinals 0 to 12. The tables are filled once in the
 * static initializer, and the legacy-module check runs on first use and is cached in an
 * AtomicReference.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeMappings {
	/**
	 * Maps format flags to logging enums, with -1 as an explicit unknown code.
	 */
	public static final SparseArray formatByCode;
	public static final SparseArray typeByCode;
	@SuppressLint("UseSparseArrays")
	public static final Map formatsByCode;
	public static final AtomicReference legacyModuleFlag;

	/**
	 * Codes absent from the table, such as the combined mask 3, fall back to FORMAT_UNKNOWN
	 * instead of returning null.
	 */
	public static LogBarcodeFormat getFormat(int code) {
		LogBarcodeFormat format = (LogBarcodeFormat)formatByCode.get(code);
		return format == null ? LogBarcodeFormat.FORMAT_UNKNOWN : format;
	}

	/**
	 * Codes outside 0 to 12 fall back to TYPE_UNKNOWN.
	 */
	public static LogValueType getValueType(int code) {
		LogValueType type = (LogValueType)typeByCode.get(code);
		return type == null ? LogValueType.TYPE_UNKNOWN : type;
	}

	/**
	 * A mask of 0 selects every scanner format. Otherwise each entry whose bit is set is added, so
	 * mask 3 (1 | 2) yields CODE_128 and CODE_39. Bits with no entry, such as 8192, are ignored,
	 * and the order follows HashMap iteration.
	 */
	public static ScanOptions buildScanOptions(ScannerOptions options) {
		int formats = options.getFormats();
		ListBuilder builder = new ListBuilder();
		if(formats == 0) {
			builder.addAll(formatsByCode.values());
		} else {
			Iterator iterator = formatsByCode.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				if((formats & ((Integer)entry.getKey()).intValue()) != 0) {
					builder.add((ScanFormat)entry.getValue());
				}
			}
		}

		ScanOptionsBuilder optionsBuilder = new ScanOptionsBuilder();
		optionsBuilder.setFormats(builder.build());
		return optionsBuilder.build();
	}

	public static String getModuleName() {
		// Reads the cached module check, so the first call may run the availability lookup.
		return !isLegacyModule() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning";
	}

	public static void logBarcodeLoad(LatencyMetricsReporter reporter, LoadInfo info) {
		reporter.reportThrottled(new BarcodeLoadEvent(info), Registry.ON_DEVICE_BARCODE_LOAD);
	}

	// The module check runs once; its result is cached.
	public static boolean isLegacyModule() {
		// A null value means the check has not run yet. Concurrent first calls can each run the
		// availability check before either stores its result.
		if(legacyModuleFlag.get() != null) {
			return (Boolean)legacyModuleFlag.get();
		} else {
			Context context = KitContext.getInstance().getApplicationContext();
			AtomicReference flag = legacyModuleFlag;
			boolean available = ModuleAvailability.isAvailable(context);
			flag.set(available);
			return available;
		}
	}

	static {
		SparseArray array = new SparseArray();
		formatByCode = array;
		array.put(-1, LogBarcodeFormat.FORMAT_UNKNOWN);
		array.put(1, LogBarcodeFormat.FORMAT_CODE_128);
		array.put(2, LogBarcodeFormat.FORMAT_CODE_39);
		array.put(4, LogBarcodeFormat.FORMAT_CODE_93);
		array.put(8, LogBarcodeFormat.FORMAT_CODABAR);
		array.put(16, LogBarcodeFormat.FORMAT_DATA_MATRIX);
		array.put(32, LogBarcodeFormat.FORMAT_EAN_13);
		array.put(64, LogBarcodeFormat.FORMAT_EAN_8);
		array.put(128, LogBarcodeFormat.FORMAT_ITF);
		array.put(256, LogBarcodeFormat.FORMAT_QR_CODE);
		array.put(512, LogBarcodeFormat.FORMAT_UPC_A);
		array.put(1024, LogBarcodeFormat.FORMAT_UPC_E);
		array.put(2048, LogBarcodeFormat.FORMAT_PDF417);
		array.put(4096, LogBarcodeFormat.FORMAT_AZTEC);
		array = new SparseArray();
		typeByCode = array;
		array.put(0, LogValueType.TYPE_UNKNOWN);
		array.put(1, LogValueType.TYPE_CONTACT_INFO);
		array.put(2, LogValueType.TYPE_EMAIL);
		array.put(3, LogValueType.TYPE_ISBN);
		array.put(4, LogValueType.TYPE_PHONE);
		array.put(5, LogValueType.TYPE_PRODUCT);
		array.put(6, LogValueType.TYPE_SMS);
		array.put(7, LogValueType.TYPE_TEXT);
		array.put(8, LogValueType.TYPE_URL);
		array.put(9, LogValueType.TYPE_WIFI);
		array.put(10, LogValueType.TYPE_GEO);
		array.put(11, LogValueType.TYPE_CALENDAR_EVENT);
		array.put(12, LogValueType.TYPE_DRIVER_LICENSE);
		// Unlike formatByCode this map has no -1 entry, so the all-formats path never adds an
		// unknown format.
		Map map = formatsByCode = new HashMap();
		map.put(1, ScanFormat.CODE_128);
		map.put(2, ScanFormat.CODE_39);
		map.put(4, ScanFormat.CODE_93);
		map.put(8, ScanFormat.CODABAR);
		map.put(16, ScanFormat.DATA_MATRIX);
		map.put(32, ScanFormat.EAN_13);
		map.put(64, ScanFormat.EAN_8);
		map.put(128, ScanFormat.ITF);
		map.put(256, ScanFormat.QR_CODE);
		map.put(512, ScanFormat.UPC_A);
		map.put(1024, ScanFormat.UPC_E);
		map.put(2048, ScanFormat.PDF417);
		map.put(4096, ScanFormat.AZTEC);
		// Starts empty, which isLegacyModule reads as not yet checked.
		legacyModuleFlag = new AtomicReference();
	}
}
