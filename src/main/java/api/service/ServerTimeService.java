package api.service;

import com.jallenex.mobile.dataModel.common.ServerTimeModel;

import ex.f_2;
import ex.s_2;

/**
 * Server clock for time-dependent checks.
 */
public interface ServerTimeService {
    @f_2("{apiVersion}/time")
    retrofit2.b_2<ServerTimeModel> fetchServerTime(@s_2("apiVersion") String apiVersion);
}
