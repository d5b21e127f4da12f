package com.jallenex.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.boardingpass.BoardingPassResponse;
import app.boardingpass.FlightModel2;
import app.boardingpass.MaskingController;
import app.boardingpass.MbpPassengerItem;
import app.boardingpass.MbpPassengerModel;
import app.api3.ResultCallback;
import app.booking2.FlightStorage;

import cn.ixtafen.cxmobile.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.olci.mbp.mbpInfo.MbpInfoPageActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.BoardingPassViewModel;
import com.ixtafen.cxmobile.databinding.ItemMbpFlightBinding;
import com.ixtafen.cxmobile.databinding.ItemMbpPassengerBinding;
import com.ixtafen.cxmobile.databinding.ItemMbpPassengerDetailBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import listeners.CustomErrorDialogCallback;
import listeners.CxMobileCallback;

/**
 * Flat list of flights, passenger rows and passenger detail rows; expanding inserts children right
 * after their parent and collapsing removes them, so list positions shift.
 */
public class MbpListAdapter extends RecyclerView.Adapter {

	private static final String TAG = "q";

	public static final int VIEW_TYPE_FLIGHT = 1;
	public static final int VIEW_TYPE_PASSENGER = 2;
	public static final int VIEW_TYPE_PASSENGER_DETAIL = 3;
	private final int NONE_POSITION = -1;

	private Context mContext;
	private List<MaskingController> mData = new ArrayList<>();
	private CxMobileCallback mCxMobileCallback;
	private BoardingPassViewModel mViewModel;
	private FlightModel2 beforeRefreshMbpModel;

	public MbpListAdapter(CxMobileCallback callback, BoardingPassViewModel viewModel, Context context) {
		this.mCxMobileCallback = callback;
		this.mViewModel = viewModel;
		this.mContext = context;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public int getItemViewType(int position) {
		return mData.get(position).getItemViewType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		switch (viewType) {
			case VIEW_TYPE_FLIGHT:
				bindFlightViewHolder(holder, position);
				break;
			case VIEW_TYPE_PASSENGER:
				bindPassengerViewHolder(holder, position);
				break;
			case VIEW_TYPE_PASSENGER_DETAIL:
				bindPassengerDetailViewHolder(holder, position);
				break;
			default:
				break;
		}
	}

	/**
	 * Bind Flight ViewHolder to mbp_flight_item layout.
	 *
	 * @param holder
	 * @param position
	 */
	public final void bindFlightViewHolder(RecyclerView.ViewHolder holder, int position) {
		final FlightModel2 flightModel = (FlightModel2) mData.get(position);
		ItemMbpFlightBinding binding = ((FlightViewHolder) holder).binding;
		binding.setViewModel(flightModel);

		// bind Refresh onClick
		binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remembered so restoreExpandedState can re-expand this flight and its passengers
				// after the refreshed data is loaded.
				beforeRefreshMbpModel = flightModel;
				mCxMobileCallback.onAction(4, flightModel, "", -1, false);
			}
		});

		// bind Flight Header onClick
		binding.rlFlightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flightModel.isExpanded()) {
					// getAdapterPosition is read at click time because insertions and removals may
					// have moved this row since binding.
					collapseItem(holder.getAdapterPosition());
				} else {
					// Only one flight is expanded at a time: the open one is collapsed before the
					// new one is selected.
					int previousClickedFlightPosition = indexOfExpandedFlight();
					if (previousClickedFlightPosition != NONE_POSITION) {
						collapseItem(previousClickedFlightPosition);
					}
					toggleFlightSelection(holder.getAdapterPosition());
				}
			}
		});
	}

	/**
	 * Bind Passenger ViewHolder to mbp_passenger layout.
	 *
	 * @param holder
	 * @param position
	 */
	public final void bindPassengerViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemMbpPassengerBinding binding = ((PassengerViewHolder) holder).binding;
		final MbpPassengerItem passengerNameModel = (MbpPassengerItem) mData.get(position);
		binding.setPassengerViewModel(passengerNameModel);

		// bind Passenger Header onClick
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlightModel2 parentItemModel = passengerNameModel.getMbpFlightItemModel();
				// Passenger rows toggle only when the flight has more than one passenger; with
				// one, the click does nothing.
				if (parentItemModel.getPassengerNameModels().size() > 1) {
					// if clicking selected item, then collapse it
					if (passengerNameModel.isExpanded()) {
						collapseItem(holder.getAdapterPosition());
						return;
					}
					// collapse other items in the same flight
					int index = passengerPosition(passengerNameModel);
					if (index != NONE_POSITION) {
						collapseItem(index);
					}
					toggleFlightSelection(holder.getAdapterPosition());
				}
			}
		});
	}

	/**
	 * Bind Passenger Detail ViewHolder to mbp_passenger_detail_item layout.
	 *
	 * @param holder
	 * @param position
	 */
	public final void bindPassengerDetailViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemMbpPassengerDetailBinding binding = ((PassengerDetailViewHolder) holder).binding;
		final MbpPassengerModel passengerDetailModel = (MbpPassengerModel) mData.get(position);
		// when the MBP is already downloaded, delete button should not show
		if (mViewModel.isMBPDownloaded.getValue()) {
			binding.ivDeleteBtn.setVisibility(View.GONE);
		}

		loadOperateLogo(binding, passengerDetailModel);
		bindDeleteButton(binding, passengerDetailModel);
		bindPageInfoClick(binding, passengerDetailModel);
		loadQrCode(binding, passengerDetailModel);

		binding.setViewModel(passengerDetailModel);
	}

	/**
	 * BindDeleteButton method bind the onClick name when click trash icon.
	 *
	 * @param binding
	 * @param passengerDetailModel
	 */
	public final void bindDeleteButton(ItemMbpPassengerDetailBinding binding, final MbpPassengerModel passengerDetailModel) {
		binding.ivDeleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePassengerDetail(binding, passengerDetailModel);
			}
		});
	}

	/**
	 * This method will show the Operate carrier logo on the MBP.
	 *
	 * @param binding
	 * @param passengerDetailModel
	 */
	public final void loadOperateLogo(ItemMbpPassengerDetailBinding binding, MbpPassengerModel passengerDetailModel) {
		//load operating airline logo
		final String selector = "olci.mbp.operateLogoSelector";
		String operateLogo = MessageHandler.getSelector(selector, passengerDetailModel.getMbpFlightItemModel().getOperateCompany());
		RequestBuilder<Drawable> builder = Glide.with(mContext)
				.load(operateLogo)
				.placeholder(R.drawable.icn_bp_cx_logo)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		builder.into(binding.operateMarketLogo);
	}

	/**
	 * This method bind the Page Info Icon to jump to new page.
	 *
	 * @param binding
	 * @param passengerDetailModel
	 */
	public final void bindPageInfoClick(ItemMbpPassengerDetailBinding binding, final MbpPassengerModel passengerDetailModel) {
		binding.ivPageInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent mbpInfoPageIntent = new Intent(view.getContext(), MbpInfoPageActivity.class);
				mbpInfoPageIntent.putExtra("mbp_passenger",passengerDetailModel );
				view.getContext().startActivity(mbpInfoPageIntent);
			}
		});
	}

	/**
	 * loadQrCode method load the right QR code for each passenger detail model.
	 * Will generate QR code bitmap and set it to the passenger model.
	 *
	 * @param binding
	 * @param passengerDetailModel
	 */
	public final void loadQrCode(ItemMbpPassengerDetailBinding binding, MbpPassengerModel passengerDetailModel) {
		// Flown flights get the expired image instead of a generated QR bitmap sized to the detail
		// view's dimensions.
		if (!passengerDetailModel.isFlightFlown) {
			Context context = binding.getRoot().getContext();
			int qrViewWidth = context.getResources().getDimensionPixelSize(R.dimen.mbp_list_item_detail_qr_view_width);
			int qrViewHeight = context.getResources().getDimensionPixelSize(R.dimen.mbp_list_item_detail_qr_view_height);
			Bitmap qrCode = AppUtils.createQrBitmap(passengerDetailModel.getBarCodeString(), qrViewWidth, qrViewHeight);
			passengerDetailModel.qrCode.set(new BitmapDrawable(context.getResources(), qrCode));
		} else {
			//If flight is expired, show expired icon on qr code area
			Drawable expiredDrawable = ContextCompat.getDrawable(mViewModel.getApplication(), R.drawable.mbp_expired_qrcode);
			passengerDetailModel.qrCode.set(expiredDrawable);
		}
	}

	/**
	 * This method will show the Disabled QR code if the flight is expired.
	 */
	public void setFlightExpanded(boolean isExpanded, int position) {
		MaskingController maskingController = mData.get(position);
		if (maskingController instanceof FlightModel2) {
			FlightModel2 flightModel = (FlightModel2) maskingController;
			flightModel.setExpanded(isExpanded);
			// Expanding through this method marks every passenger as flown and disables refresh
			// for that flight.
			if (isExpanded) {
				// if the flight is expired, it is not allowed to refresh.
				flightModel.displayRefreshBtn.set(false);
				// all the passengers qrCode should be set to exipredQrCode.
				Drawable expiredDrawable = ContextCompat.getDrawable(mViewModel.getApplication(), R.drawable.mbp_expired_qrcode);
				for (MbpPassengerModel passengerModel : flightModel.getPassengers()) {
					passengerModel.qrCode.set(expiredDrawable);
					passengerModel.isFlightFlown = true;
				}
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case VIEW_TYPE_FLIGHT:
				ItemMbpFlightBinding flightBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_mbp_flight_item, parent, false);
				return new FlightViewHolder(flightBinding);

			case VIEW_TYPE_PASSENGER:
				ItemMbpPassengerBinding passengerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_mbp_passenger, parent, false);
				return new PassengerViewHolder(passengerBinding);

			case VIEW_TYPE_PASSENGER_DETAIL:
				ItemMbpPassengerDetailBinding passengerDetailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_mbp_passenger_detail, parent, false);
				return new PassengerDetailViewHolder(passengerDetailBinding);
			default:
				return null;
		}
	}

	/**
	 * Notifies the callback that the flight at the given position was selected.
	 *
	 * @param position
	 */
	public void toggleFlightSelection(int position) {
		// getAdapterPosition returns -1 when the row is no longer in the adapter, so the click is
		// ignored.
		if (position == NONE_POSITION) {
			return;
		}
		MaskingController maskingController = mData.get(position);
		if (maskingController instanceof FlightModel2) {
			FlightModel2 tobeRemovedFlightModel = (FlightModel2) maskingController;
			mCxMobileCallback.onAction(6, tobeRemovedFlightModel, "", position, false);
		}
	}

	/**
	 * DeePassengerDetail method will add the confirmMessage dialog to the view depend on the Context.
	 * On confirmation the flight of the passengerDetail is deleted.
	 *
	 * @param binding
	 * @param passengerDetailModel
	 */
	public final void deletePassengerDetail(ItemMbpPassengerDetailBinding binding, final MbpPassengerModel passengerDetailModel) {
		// create and show confirm message
		DialogFactory twoButtonDialogUIFactory = new DialogFactory(binding.getRoot().getContext());
		twoButtonDialogUIFactory.newBuilder()
				.setTitle(MessageHandler.getString("olci.frmOlciSavedMBP.deleteMbpTitle"))
				.setMessage(MessageHandler.getString("olci.frmOlciSavedMBP.deleteMbpMessage"))
				.setPositiveStr(MessageHandler.getString("common.yes"))
				.setNegativeStr(MessageHandler.getString("common.no"))
				.setCallback(new CustomErrorDialogCallback() {
					@Override
					public void onPositiveClick(final View view) {
						FlightStorage.Companion
								.getInstance(view.getContext())
								.deleteFlight(passengerDetailModel.getMbpFlightItemModel(),
										new ResultCallback() {
											@Override
											public void onSuccess() {
												// Removes the flight and all its passenger and
												// detail rows; notifyDataSetChanged is used since
												// the removed rows need not be contiguous.
												mData.remove(passengerDetailModel.getMbpFlightItemModel());
												mData.removeAll(passengerDetailModel.getMbpFlightItemModel().getPassengers());
												mData.removeAll(passengerDetailModel.getMbpFlightItemModel().getPassengerNameModels());
												notifyDataSetChanged();
												// An empty list switches the screen to its empty
												// state.
												if (mData.size() == 0) {
													mViewModel.setShowEmptyView(true);
												}
											}

											@Override
											public void onError(Exception e) {

											}
										});
					}

					@Override
					@DialogCallbackMarker
					public void onNegativeClick(View view) {
						// do nothing
					}
				})
				.show();
	}

	/**
	 * Collapse the flight or passenger item at the given position, removing its child items.
	 *
	 * @param position
	 */
	public final int collapseItem(int position) {
		// Returns the count of rows removed for a flight; a passenger collapse removes its one
		// detail row but still returns 0.
		int numOfRemovedItems = 0;
		MaskingController maskingController = mData.get(position);
		if (maskingController instanceof FlightModel2) {
			FlightModel2 flightModel = (FlightModel2) maskingController;
			List<MbpPassengerItem> items = flightModel.getPassengerNameModels();
			// if current flight is not expanded, just return
			if (!flightModel.isExpanded() || items == null || items.size() == 0) {
				return numOfRemovedItems;
			} else {
				// remove the child items belong to the selected flight
				numOfRemovedItems = removeChildItems(flightModel);
				flightModel.setExpanded(false);
				notifyItemChanged(position);
				// Must follow removeChildItems so the range matches what was removed from mData.
				notifyItemRangeRemoved(position + 1, numOfRemovedItems);
			}
		} else if (maskingController instanceof MbpPassengerItem) {
			MbpPassengerItem passengerItem = (MbpPassengerItem) maskingController;
			// if not selected, just return
			if (!passengerItem.isExpanded()) {
				return numOfRemovedItems;
			} else {
				// remove the detail item belong to the selected flight
				mData.remove(position + 1);
				passengerItem.setExpanded(false);
				notifyItemChanged(position);
				notifyItemRangeRemoved(position + 1, 1);
			}
		}
		return numOfRemovedItems;
	}

	/**
	 * remove the child items belong to the selected flight
	 *
	 * @param flightModel
	 * @return numOfRemovedItems
	 */
	public final int removeChildItems(FlightModel2 flightModel) {
		int numOfRemovedItems = 0;
		List removingItems = new ArrayList();
		if (flightModel instanceof FlightModel2) {
			FlightModel2 tobeRemovedFlightModel = flightModel;
			if (tobeRemovedFlightModel.isExpanded()) {
				List<MbpPassengerItem> passengerItems = tobeRemovedFlightModel.getPassengerNameModels();
				for (MbpPassengerItem passengerItem : passengerItems) {
					// An expanded passenger adds two rows: its detail row and itself. For 3
					// passengers with one expanded the result is 1 + 3 = 4.
					if (passengerItem.isExpanded()) {
						numOfRemovedItems++;
						removingItems.add(passengerItem.getPassengerModel());
					}
					removingItems.add(passengerItem);
				}
				// Every passenger row is counted once here; expanded ones were already counted
				// once for their detail row.
				numOfRemovedItems = numOfRemovedItems + passengerItems.size();
			}
		}
		//remove the detail item belong to the selected flight
		mData.removeAll(removingItems);
		return numOfRemovedItems;
	}


	public class PassengerViewHolder extends RecyclerView.ViewHolder {
		ItemMbpPassengerBinding binding;

		public PassengerViewHolder(ItemMbpPassengerBinding itemView) {
			super(itemView.getRoot());
			binding = itemView;
		}
	}

	public class PassengerDetailViewHolder extends RecyclerView.ViewHolder {
		ItemMbpPassengerDetailBinding binding;

		public PassengerDetailViewHolder(ItemMbpPassengerDetailBinding itemView) {
			super(itemView.getRoot());
			binding = itemView;
		}
	}

	public class FlightViewHolder extends RecyclerView.ViewHolder {
		ItemMbpFlightBinding binding;

		public FlightViewHolder(ItemMbpFlightBinding itemView) {
			super(itemView.getRoot());
			binding = itemView;
		}
	}

	/**
	 * Get position of expanded flight
	 *
	 * @return expanded flight's position, return -1 means no flight is expanded
	 */
	public final int indexOfExpandedFlight() {
		int flightPosition = NONE_POSITION;
		for (int i = 0; i < mData.size(); i++) {
			MaskingController maskingController = mData.get(i);
			// Returns the first expanded flight; with one flight open at a time this is the only
			// one.
			if (maskingController.getViewType() == VIEW_TYPE_FLIGHT) {
				if (maskingController.isExpanded()) {
					return i;
				}
			}
		}
		return flightPosition;
	}

	/**
	 * Get position of the selected passenger item in the same flight as the given passenger.
	 *
	 * @return position of clicked passenger, return -1 means no passenger is checked
	 */
	public final int passengerPosition(MbpPassengerItem passengerNameModel) {
		FlightModel2 parentItemModel = passengerNameModel.getMbpFlightItemModel();
		List<MbpPassengerItem> items = parentItemModel.getPassengerNameModels();
		int clickedPosition = NONE_POSITION;
		for (int i = 0; i < items.size(); i++) {
			MbpPassengerItem item = items.get(i);
			if (item.isExpanded()) {
				// Assumes no detail row sits between the flight and this passenger: flight at 5
				// with passenger index 2 gives position 8.
				clickedPosition = mData.indexOf(parentItemModel) + i + 1;
				return clickedPosition;
			}
		}
		return clickedPosition;
	}

	/**
	 * replace/refresh new flight data to old data
	 *
	 * @param response
	 */
	public void replaceFlight(BoardingPassResponse response) {
		List<FlightModel2> refreshedFlights = response.getFlights();
		// Only the first flight of the response is used; the response must hold at least one
		// flight.
		FlightModel2 refreshedFlight = refreshedFlights.get(0);

		for (MaskingController maskingController : mData) {
			if (maskingController instanceof FlightModel2) {
				FlightModel2 model = (FlightModel2) maskingController;
				if (model.isExpanded()) {
					// Updates only the expanded flight; if none is expanded the refreshed data is
					// dropped.
					model.copyFrom(refreshedFlight);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * load the flights of the response into the list, sorted.
	 *
	 * @param response
	 */
	public void loadFlights(BoardingPassResponse response) {
		// Replaces the list with flights only; passenger rows are not added here, so expansion
		// state is carried only on the models.
		mData = new ArrayList<>();
		List<FlightModel2> flights = response.getFlights();
		for (FlightModel2 flightModel : flights) {
			flightModel.buildPassengerNameModels();
			flightModel.bindPassengers();
		}

		// Runs before sorting because it takes the response's first flight, which sorting could
		// change.
		restoreExpandedState(response);

		// sort flight list
		Collections.sort(flights, new Comparator<FlightModel2>() {
			@Override
			public int compare(FlightModel2 flight1, FlightModel2 flight2) {
				return flight1.compareTo(flight2);
			}
		});

		mData.addAll(flights);
	}

	/**
	 * If the flight is expanded before Refresh, restore the after refreshing result.
	 * @param response
	 */
	public final void restoreExpandedState(BoardingPassResponse response) {
		if (beforeRefreshMbpModel != null) {
			List<FlightModel2> refreshedFlights = response.getFlights();
			FlightModel2 refreshedFlight = refreshedFlights.get(0);
			refreshedFlight.setExpanded(true);

			for (MbpPassengerItem toBeSelectedItems : beforeRefreshMbpModel.getPassengerNameModels()) {
				for (MbpPassengerItem passengerItem : refreshedFlight.getPassengerNameModels()) {
					// If any passenger was expanded before refresh, every passenger of the
					// refreshed flight is marked expanded, not only the matching one.
					if (toBeSelectedItems.isExpanded()) {
						passengerItem.setExpanded(true);
					}
				}
			}
			// Cleared so a later load that is not a refresh does not re-expand this flight.
			this.beforeRefreshMbpModel = null;
		}
	}
}
