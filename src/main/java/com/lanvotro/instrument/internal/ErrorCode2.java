/*
 * Lists internal error conditions, each holding a fixed string code; the event engine group takes
 * QME0001 through QME0007 and the Flutter service QME0008.
 */
package com.lanvotro.instrument.internal;

public enum ErrorCode2 {

	// EventEngine
	EVENT_ENGINE_MAIN_LOOP_EXCEPTION ("QME0001"),
	EVENT_ENGINE_GET_START_EVENT_CALLBACK_EXCEPTION ("QME0002"),
	EVENT_ENGINE_LOG_PAGE_EXCEPTION ("QME0003"),
	EVENT_ENGINE_LOG_OUT_OF_BAND_EVENT_EXCEPTION ("QME0004"),
	EVENT_ENGINE_LOG_OUT_OF_BAND_DATA_EXCEPTION ("QME0005"),
	EVENT_ENGINE_LOG_OUT_OF_BAND_DATA_TO_ARRAY_EXCEPTION ("QME0006"),
	EVENT_ENGINE_LOG_EVENT_EXCEPTION ("QME0007"),
	// FlutterService
	FLUTTER_SERVICE_EXCEPTION ("QME0008"),
	;

	/**
	 * Public and final, so callers read the code without a getter.
	 */
	public final String code;

	ErrorCode2(String code) {
		this.code = code;
	}

}
