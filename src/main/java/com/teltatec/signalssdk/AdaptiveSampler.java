package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * AdaptiveSampler is an implementation of BatchTransformer that filters a batch with a distance cutoff
 * chosen from the batch size.
 */
public class AdaptiveSampler <T> implements BatchTransformer<T> {

  /**
   * The calculator does all distance filtering; this class only picks the cutoffs.
   */
  public AdaptiveSampler(DistanceCalculator<T> filter) {
    this.filter = filter;
  }

  @NonNull
  @Override
  public WeightedList<T> transformBatch(@NonNull List<T> unfilteredBatch) {

    // Batches of 18 or fewer are returned whole, with weight 0.0.
    if (unfilteredBatch.size() <= 18) return new WeightedList<>(unfilteredBatch, 0.0);

    // share of the batch that should be kept, by batch size
    double targetRatio = 0;
    if (unfilteredBatch.size() < 50) {
      targetRatio = 0.55;
    } else if (unfilteredBatch.size() < 100) {
      targetRatio = 0.35;
    } else  {
      targetRatio = 0.2;
    }

    // distance cutoffs - i.e. how we define "outliers".
    double highEpsilon;
    if (unfilteredBatch.size() < 50) {
      highEpsilon = 1.0;
    } else if (unfilteredBatch.size() < 100) {
      highEpsilon = 3.0;
    } else {
      highEpsilon = 7.0;
    }

    // Coarse pass: the largest cutoff for this size band. In the 50 to 99 band it is 3.0 with a
    // target share of 0.35, so 60 items need at least 21 kept.
    List<T> lowEpsBatch = this.filter.simplify(unfilteredBatch, highEpsilon);

    double lowFilteredDeviationRatio = (double)lowEpsBatch.size() / (double)unfilteredBatch.size();

    // the coarse cutoff is enough when it keeps at least 10 items and the target share
    if ((lowEpsBatch.size() >= 10) && (lowFilteredDeviationRatio >= targetRatio)) {
      return new WeightedList<>(lowEpsBatch, highEpsilon);
    }


    // finer cutoff, by batch size
    double lowerEpsilon;
    if (unfilteredBatch.size() < 50) {
      lowerEpsilon = 0.1;
    } else if (unfilteredBatch.size() < 100) {
      lowerEpsilon = 0.3;
    }  else {
      lowerEpsilon = 0.7;
    }

    // Fine pass: each band's cutoff is one tenth of its coarse cutoff.
    List<T> hiEpsBatch = this.filter.simplify(unfilteredBatch, lowerEpsilon);

    double highFilteredDeviationRatio = (double)hiEpsBatch.size() / (double)unfilteredBatch.size();

    double epsilon;

    // keep the fine cutoff's batch unless it has more than 18 items and exceeds the target share
    if ((hiEpsBatch.size() <= 18) || (highFilteredDeviationRatio <= targetRatio)) {
      return new WeightedList<>(hiEpsBatch, lowerEpsilon);
    }

    /*
      interpolate an epsilon between the two cutoffs, each weighted by how far the other cutoff's
      deviation ratio lies from the target ratio.
     */
    epsilon = ((lowerEpsilon * Math.abs(lowFilteredDeviationRatio - targetRatio)) +
        (Math.min(highEpsilon, Math.pow(highEpsilon, (lowFilteredDeviationRatio / targetRatio))) * Math.abs(highFilteredDeviationRatio - targetRatio)))
            / Math.abs(lowFilteredDeviationRatio - highFilteredDeviationRatio);

    // The interpolated value can fall outside the two cutoffs; it is only logged and is still used
    // for the final filter.
    if ((epsilon < lowerEpsilon) || (epsilon > highEpsilon)) {
      String logMsg = "linear weighted average - calculated epsilon is out of range, lowEpsilon: " + lowerEpsilon + ", highEpsilon: " + highEpsilon + ", epsilon: " + epsilon;
      Logger2.warn(logMsg);
    }

    // The returned weight is the cutoff that produced the batch, interpolated or not.
    List<T> weightedBatch = this.filter.simplify(unfilteredBatch, epsilon);
    return new WeightedList<>(weightedBatch, epsilon);
  }
  private final DistanceCalculator<T> filter;
}
