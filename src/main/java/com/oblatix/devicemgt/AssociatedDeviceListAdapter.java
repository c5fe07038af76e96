/*
 * Backs a pinned-section list that shows, in order, an optional header row, the related devices,
 * the detectors and the cameras of one host device. Every row position maps to a list index by
 * subtracting the sizes of the groups before it, so getCount, getItemViewType and getItem must
 * agree on the same layout. getView binds either the header or one shared row layout, and chooses
 * icon, name, state text, battery and protection label from the item's class. The defence mode set
 * through setDefenceMode drives both the on/off toggle and the protection label of every row. A
 * detector toggle starts ConfigDetectorModeTask, which writes the change to the host through
 * DeviceInfoCtrl and updates the detector on success.
 */
package com.oblatix.devicemgt;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.util.DeviceUtil;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.HikAsyncTask;
import com.videogo.device.DetectorType;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceModel;
import com.videogo.device.PeripheralInfo;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.model.device.RelatedIpcInfo;
import com.videogo.util.Utils;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.WaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the header's add button and forwards those clicks to the
 * registered OnClickListener.
 */
public class AssociatedDeviceListAdapter extends BaseAdapter implements View.OnClickListener,
		PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * The three lists start empty so that getCount and getItem never see null, even when the
     * constructor is given null lists.
     */
    private List<PeripheralInfo> mDetectors = new ArrayList<PeripheralInfo>();
    private List<DeviceInfoEx> mDevices = new ArrayList<DeviceInfoEx>();
    private List<CameraInfoEx> mCameras = new ArrayList<CameraInfoEx>();
    private List<RelatedIpcInfo> relatedIpcInfos = new ArrayList<RelatedIpcInfo>();
	private DeviceInfoEx mDevice;
    private Context mContext;
    private OnClickListener mOnClickListener;
    private String mTitle;
    /**
     * Read as 0, 8 or 0x10 in getView; any other value is treated as the default case there.
     */
    private int mDefenceMode = 0x10;
	private boolean isShowTitle = true;
	/**
	 * Starts false, so row protection labels stay invisible until setShowNextImg(true) is called.
	 */
	private boolean showNextImg;

	public interface OnClickListener {
		void onDeviceAddClick(BaseAdapter adapter, View view);
	}

	/**
	 * A null list keeps the empty default; a non-null list is kept by reference, not copied, so
	 * later changes to it show after notifyDataSetChanged.
	 */
	public AssociatedDeviceListAdapter(Context context, DeviceInfoEx device,
			List<CameraInfoEx> cameras, List<DeviceInfoEx> relatedDevices,
			List<PeripheralInfo> detectors) {
		mContext = context;
		mDevice = device;
		if (cameras != null) {
            mCameras = cameras;
        }
		if (relatedDevices != null) {
            mDevices = relatedDevices;
        }
		if (detectors != null) {
            mDetectors = detectors;
        }
	}

	public void setShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}

	public void setShowNextImg(boolean showNextImg) {
		this.showNextImg = showNextImg;
	}

	public void setTitle(String title) {
		mTitle = title;
	}


	/**
	 * Only position 0 with the header on is type 0; every other row is type 1, which lets
	 * convertView recycling keep the two layouts apart.
	 */
	@Override
	public int getItemViewType(int position) {
		if (isShowTitle) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Makes the header row the pinned section of PinnedSectionListView.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The extra 1 is the header row, present only when isShowTitle is true.
	 */
	@Override
	public int getCount() {
	    if (isShowTitle) {
            return mDevices.size() + mDetectors.size() + mCameras.size() + 1;
        } else {
            return mDevices.size() + mDetectors.size() + mCameras.size();
        }
	}

	/**
	 * With the header on, 2 devices, 3 detectors and 1 camera: position 0 is null, 1-2 are devices
	 * 0-1, 3-5 are detectors 0-2 (3 - 2 - 1 = 0), and 6 is camera 0 (6 - 2 - 3 - 1 = 0).
	 */
	@Override
	public Object getItem(int position) {
		if (isShowTitle) {
			if (position == 0) {
                return null;
            } else {
                if (position < mDevices.size() + 1) {
                    return mDevices.get(position - 1);
                } else if (mDevices.size() <= position && position < mDevices.size() + mDetectors.size() + 1) {
                    return mDetectors.get(position - mDevices.size() - 1);
                }

                return mCameras.get(position - mDevices.size() - mDetectors.size() - 1);
            }
		} else {
            if (position < mDevices.size()) {
                return mDevices.get(position);
            } else if (mDevices.size()<= position && position < mDevices.size() + mDetectors.size()) {
                return mDetectors.get(position - mDevices.size());
            }
            return mCameras.get(position - mDevices.size() - mDetectors.size());
        }

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = getItemViewType(position);
		Object holder;
		CategoryViewHolder categoryHolder;
		// New views get a holder in their tag; recycled views reuse it, and getItemViewType makes
		// sure a recycled view has the same layout type.
		if (convertView == null) {
			View view;
			if (itemType == 0) {
				categoryHolder = new CategoryViewHolder();
				holder = categoryHolder;
				view = LayoutInflater.from(mContext).inflate(
						R.layout.associated_device_list_section, parent, false);
				categoryHolder.itemLayout = (RelativeLayout) view
						.findViewById(R.id.ass_item_layout);
				categoryHolder.category = (TextView) view
						.findViewById(R.id.device_category);
				categoryHolder.add = (ImageView) view
						.findViewById(R.id.device_add);
				// The adapter itself handles the add tap and routes it in onClick.
				categoryHolder.add.setOnClickListener(this);
			} else {
				DeviceViewHolder deviceViewHolder = new DeviceViewHolder();
				holder = deviceViewHolder;
				view = LayoutInflater.from(mContext).inflate(
						R.layout.associated_device_list_item, parent, false);
				deviceViewHolder.icon = (ImageView) view
						.findViewById(R.id.device_icon);
				deviceViewHolder.batteryView = (ImageView) view
						.findViewById(R.id.batteryView);
				deviceViewHolder.name = (TextView) view
						.findViewById(R.id.device_name);
				deviceViewHolder.state = (TextView) view
						.findViewById(R.id.device_state);
				deviceViewHolder.protect = (TextView) view
						.findViewById(R.id.device_protect_state);
				deviceViewHolder.nextArrow = (ImageView) view
						.findViewById(R.id.next_arrow);
				deviceViewHolder.toggle = (ImageButton) view
						.findViewById(R.id.camera_toggle);
			}

            convertView = view;
            convertView.setTag(holder);
		} else {
			holder = convertView.getTag();
		}

		if (itemType == 0) {
			categoryHolder = (CategoryViewHolder) holder;
			if (position == 0) {
				categoryHolder.category
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.device_binding_icon, 0, 0, 0);
	    		// W2D and WLB hosts that support related cameras show the associated device title;
	    		// other hosts that support them show the relate camera title; all the rest show
	    		// the associated device title.
	    		if (mDevice.getSupportRelationCamera() == 1
	    				&& (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB)) {
						categoryHolder.category
								.setText(R.string.associated_device);
					} else if (mDevice.getSupportRelationCamera() == 1) {
						categoryHolder.category.setText(R.string.relate_camera);
					} else {
						categoryHolder.category
								.setText(R.string.associated_device);
					}
				// Adding is only possible while the host is online; the visibility check below
				// decides whether the button appears at all.
				categoryHolder.add.setEnabled(mDevice.isOnline());
				if (mDevice.getSupportRelatedStorage() == 1
						|| mDevice.getSupportAddDelDetector() == 1
						|| mDevice.getEnumModel() == DeviceModel.W2S
						|| mDevice.getEnumModel() == DeviceModel.W2D
						|| mDevice.getEnumModel() == DeviceModel.WLB
	    				|| mDevice.getSupportRelationCamera() == 1) {
	    			categoryHolder.add.setVisibility(View.VISIBLE);
	    		} else {
	    			categoryHolder.add.setVisibility(View.GONE);
	    		}
	    	} else {
				if (position == mDevices.size() + mDetectors.size() + 1) {
	    			categoryHolder.category.setCompoundDrawablesWithIntrinsicBounds(R.drawable.device_channel_icon, 0, 0, 0);
	    			categoryHolder.category.setText(R.string.channel);
	    			categoryHolder.add.setVisibility(View.GONE);
	    		}
		    }
	    } else {
			Object item = getItem(position);
	    	DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
			// The last row hides the arrow; detector rows then set the arrow again from their
			// location text.
			if (position == (getCount() - 1)) {
				deviceViewHolder.nextArrow.setVisibility(View.INVISIBLE);
			} else {
				deviceViewHolder.nextArrow.setVisibility(View.VISIBLE);
	    	}
			// Mode 0 shows the toggle and hides the label; other modes do the reverse. Device and
			// camera rows then hide the toggle, and detector rows may change both again.
			if (mDefenceMode == 0) {
				deviceViewHolder.toggle.setVisibility(View.VISIBLE);
				deviceViewHolder.protect.setVisibility(View.GONE);
	    	} else {
				deviceViewHolder.toggle.setVisibility(View.GONE);
				deviceViewHolder.protect.setVisibility(View.VISIBLE);
		    }
			if (item instanceof DeviceInfoEx) {
				DeviceInfoEx device = (DeviceInfoEx) item;
				deviceViewHolder.icon.setImageDrawable(device.getDetailDrawable());
				deviceViewHolder.name.setText(device.getDeviceName());
				if (!device.isOnline()) {
					deviceViewHolder.state.setText(mContext.getText(R.string.offline_text));
					deviceViewHolder.state.setVisibility(View.VISIBLE);
				} else {
					deviceViewHolder.state.setVisibility(View.INVISIBLE);
				}
				// Clears any protect text and toggle left over from a detector row that used this
				// view before.
				deviceViewHolder.protect.setText(null);
				deviceViewHolder.toggle.setVisibility(View.GONE);

				// The battery view is shown only for online devices that support battery
				// management; without extended status, its image is left as it was.
				if (device.isOnline() && device.getSupportBatteryManage() == 1) {
					deviceViewHolder.batteryView.setVisibility(View.VISIBLE);
					if (device.getDeviceExtStatus() != null) {
						DeviceUtil.getBatteryImageResAnim(mContext,
														  deviceViewHolder.batteryView,
														  device.getDeviceExtStatus().getPowerRemaining(),
														  device.getDeviceExtStatus().getPowerStatus(),
														  device.getDeviceExtStatus().getPowerType());
					}
				} else {
					deviceViewHolder.batteryView.setVisibility(View.GONE);
				}
	    	} else if (item instanceof CameraInfoEx) {
				CameraInfoEx camera = (CameraInfoEx) item;
				deviceViewHolder.icon.setImageResource(DeviceModel.CAMERA.getDetailDrawableResId());
				deviceViewHolder.name.setText(camera.getCameraName());
				// Each state part is prefixed with the '、' separator; the first one is dropped
				// when the text is shown.
				StringBuilder text = new StringBuilder();
				if (!mDevice.isOnline() || !camera.isOnline()) {
					text.append('、').append(mContext.getText(R.string.offline_text));
				}
				if (!camera.isVisible()) {
					text.append('、').append(mContext.getText(R.string.hide));
				}
				
				if (text.length() > 0) {
					// Offline and hidden gives "、offline、hide", shown as "offline、hide" after
					// substring(1).
					deviceViewHolder.state.setText(text.substring(1));
					deviceViewHolder.state.setVisibility(View.VISIBLE);
				} else {
					deviceViewHolder.state.setVisibility(View.INVISIBLE);
				}
				deviceViewHolder.protect.setText(null);
				deviceViewHolder.toggle.setVisibility(View.GONE);
				// Camera battery is shown only for W2S, W2D or WLB hosts while both the host and
				// the camera are online.
				if (mDevice.isOnline() && camera.isOnline() && (mDevice.getEnumModel() == DeviceModel.W2S
						|| mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB)) {
					deviceViewHolder.batteryView.setVisibility(View.VISIBLE);
					deviceViewHolder.batteryView.setImageResource(DeviceUtil.getBatteryImageRes(mContext,camera.batteryLevel));
				} else {
					deviceViewHolder.batteryView.setVisibility(View.GONE);
				}
	    	} else {
				final PeripheralInfo detector = (PeripheralInfo) item;
				DetectorType detectorType = DetectorType.getDetectorType(detector.getChannelType());
				// Remote controls and alerters never get a toggle and always show the protection
				// label.
				if (detectorType == DetectorType.TELECONTROL || detectorType == DetectorType.ALERTOR) {
					deviceViewHolder.toggle.setVisibility(View.GONE);
					deviceViewHolder.protect.setVisibility(View.VISIBLE);
				} else {
					// A detector whose channel serial equals the host's device ID gets a different
					// toggle background.
					if (mDevice.getDeviceID().equals(
							detector.getChannelSerial())) {
                        deviceViewHolder.toggle.setBackgroundResource(R.drawable.toggle_openoff_selector);
                    } else {
						deviceViewHolder.toggle.setBackgroundResource(R.drawable.toggle_selector);
					}
					// Outside mode 0 the toggle stays hidden, as set above, but still gets its
					// state and click listener.
					if (mDefenceMode == 0) {
                        deviceViewHolder.toggle.setVisibility(View.VISIBLE);
                    }
					final boolean enableState = detector.isSleepEnable();
					deviceViewHolder.toggle.setSelected(enableState);
					// The listener is set again on every bind, so a recycled row never keeps
					// another detector's listener. The selection is flipped before the request and
					// reverted by the task if the request fails; 2 is the mode that the task saves
					// as the sleep flag.
					deviceViewHolder.toggle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							deviceViewHolder.toggle.setSelected(!deviceViewHolder.toggle.isSelected());
							new ConfigDetectorModeTask(detector, view).execute(2, deviceViewHolder.toggle.isSelected() ? 1 : 0);
						}
					});
				}

	    		deviceViewHolder.icon.setImageResource(detectorType.getDrawableResId());
	    		if (TextUtils.isEmpty(detector.getLocation())) {
					deviceViewHolder.name.setText(detector.getChannelTypeStr());
	    		} else {
					deviceViewHolder.name.setText(detector.getLocation());
				 }
				 // Hides the arrow only for a detector whose location is exactly this two-line
				 // text; all other detectors show it.
				 if (TextUtils.equals("Notificação\r\nde movimento",detector.getLocation())){
					 deviceViewHolder.nextArrow.setVisibility(View.INVISIBLE);
				 }else {
					 deviceViewHolder.nextArrow.setVisibility(View.VISIBLE);
				 }

	    		boolean isProtecting;
	    		// With no per-type support string the label depends only on mode and type, for
	    		// example PIR is not protecting in mode 0 or 8; with a support string it comes
	    		// from the detector's own flag for the current mode, and unknown modes give false.
	    		if (TextUtils.isEmpty(mDevice.getSupportModifyDetectorguard())) {
	    			if (mDefenceMode == 0) {
	    				if (detectorType == DetectorType.PIR) {
	    					isProtecting = false;
	    				} else {
	    					isProtecting = true;
	    				}
					} else if (mDefenceMode == 8) {
						if (detectorType == DetectorType.PIR
								|| detectorType == DetectorType.MAGNETOMETER) {
	    					isProtecting = false;
	    		    	} else {
	    		    		isProtecting = true;
	    		    	}
					} else {
	    				isProtecting = true;
	    			}
	    		} else {
					if (mDefenceMode == 0) {
	    				isProtecting = detector.isSleepEnable();
					} else if (mDefenceMode == 8) {
						isProtecting = detector.isAtHomeEnable();
					} else if (mDefenceMode == 0x10) {
	    				isProtecting = detector.isOutDoorEnable();
					} else {
						isProtecting = false;
					}
	    		}
	    		StringBuilder text = new StringBuilder();
	    		// An offline detector always shows as not protecting, and its alarm and battery
	    		// states are not shown.
	    		if (detector.getOlStatus() == 1) {
					text.append('、').append(mContext.getText(R.string.offline_text));
	    			isProtecting = false;
	    		} else {
	    			// The alarm word depends on type: opened for both magnetometer types, ponding
	    			// for waterlogging, abnormal for the rest.
	    			if (detector.getZfStatus() == 1) {
						text.append('、');
	    				switch (detectorType) {
	    				case MAGNETOMETER:
	    				case MOVE_MAGNETOMETER:
							text.append(mContext.getText(R.string.opened));
	    					break;
	    				case GAS:
							text.append(mContext.getText(R.string.abnormal));
	    					break;
	    				case WATERLOGGING:
							text.append(mContext.getText(R.string.ponding));
	    					break;
	    				default:
							text.append(mContext.getText(R.string.abnormal));
	    					break;
	    				}
	    			}
	    			if (detector.getUvStatus() == 1) {
						text.append('、').append(mContext.getText(R.string.battery_is_low));
	    			}
	    		}

	    		if (text.length() > 0) {
	    			deviceViewHolder.state.setText(text.substring(1));
	    			deviceViewHolder.state.setVisibility(View.VISIBLE);
	    		} else {
	    			deviceViewHolder.state.setVisibility(View.INVISIBLE);
	    		}

	    		// The label is enabled only while protecting, so its look can differ between the
	    		// two states.
	    		if (isProtecting) {
	    			deviceViewHolder.protect.setText(R.string.protecting);
	    			deviceViewHolder.protect.setEnabled(true);
	    		} else {
	    			deviceViewHolder.protect.setText(R.string.pause_protection);
	    			deviceViewHolder.protect.setEnabled(false);
	    		}
	    	}

			// Applied last, so it overrides the label visibility set above for every row type.
			if (!showNextImg) {
				deviceViewHolder.protect.setVisibility(View.INVISIBLE);
			}
	    }

		return convertView;
	}

	/**
	 * Redraws only on a real change; the new mode affects toggles and labels on the next bind.
	 */
	public void setDefenceMode(int defenceMode) {
		if (mDefenceMode != defenceMode) {
			mDefenceMode = defenceMode;
			notifyDataSetChanged();
		}
	}

	public void setOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
	}

	/**
	 * Only the add button is handled; the click is dropped when no listener is registered.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.device_add) {
			if (mOnClickListener != null) {
                mOnClickListener.onDeviceAddClick(this, v);
            }
		}
	}

	/**
	 * Returns the same list the adapter reads, not a copy.
	 */
	public List<DeviceInfoEx> getRelatedDevices() {
		return mDevices;
	}

	private void setupDetectorInfo(ImageButton toggle, PeripheralInfo detector) {
		if (detector == null) {
            return;
        }

		boolean isHost = mDevice.getDeviceID().equals(
				detector.getChannelSerial());
		DetectorType detectorType = null;
		boolean isSupport = false;
		if (!isHost) {
			detectorType = detector.getEnumType();
			if (mDevice != null
					&& !TextUtils.isEmpty(mDevice.getSupportModifyDetectorguard())) {
				String[] supportEnableModes = mDevice
						.getSupportModifyDetectorguard().split(",");
				// FIRE 0, CALLHELP 1, MAGNETOMETER 2, PIR 3, CURTAIN 4,
				// TELECONTROL 5, MOVE_MAGNETOMETER 6, ALERTOR 7, GAS 8,
				// WATERLOGGING 9
				int typeIndex = -1;
				switch (detectorType) {
				case MOVE_MAGNETOMETER:
					typeIndex = 6;
					break;
				case ALERTOR:
					typeIndex = 7;
					break;
				case GAS:
					typeIndex = 8;
					break;
				case WATERLOGGING:
					typeIndex = 9;
					break;
				case CALLHELP:
					typeIndex = 1;
					break;
				case CURTAIN:
					typeIndex = 4;
					break;
				case FIRE:
					typeIndex = 0;
					break;
				case MAGNETOMETER:
					typeIndex = 2;
					break;
				case PIR:
					typeIndex = 3;
					break;
				case TELECONTROL:
					typeIndex = 5;
					break;
				}
				int supportMode = 0;
				if (typeIndex != -1) {
					if (typeIndex < supportEnableModes.length) {
						if (TextUtils.isDigitsOnly(supportEnableModes[typeIndex])) {
                            supportMode = Integer
									.parseInt(supportEnableModes[typeIndex]);
                        }
					}
				}

				if (((supportMode >> 1) & 0x1) == 0x1) {
                    isSupport = true;
                }
			}
		} else {
			isSupport = true;
		}

		boolean enableState = detector.isSleepEnable();

		if (isSupport) {
			toggle.setSelected(enableState && isHost);
		}
	}

    /**
     * One holder serves device, camera and detector rows, so each bind must reset every view that
     * another type might have changed.
     */
    class DeviceViewHolder {
        ImageView icon;
        ImageView nextArrow;
        ImageView batteryView;
        TextView name;
        TextView state;
        TextView protect;
        ImageButton toggle;
    }

    class CategoryViewHolder {
        TextView category;
        ImageView add;
        RelativeLayout itemLayout;
    }

    /**
     * Sends one detector mode switch from a background thread with a blocking wait dialog, then
     * updates the toggle and the detector's stored flag on the main thread.
     */
    class ConfigDetectorModeTask extends HikAsyncTask<Integer, Void, Boolean> {
		private int mSafeMode;
		private int mEnable;
        private int mErrorCode = 0;
        private String mResultDes;
		private PeripheralInfo mDetector;
		private Dialog mWaitDialog;
		private View mView;

		public ConfigDetectorModeTask(PeripheralInfo detector, View view) {
			mDetector = detector;
			mView = view;
		}

		public ConfigDetectorModeTask(PeripheralInfo detector) {
			mDetector = detector;
		}
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			mWaitDialog = new WaitDialog(mContext);
			mWaitDialog.setCancelable(false);
			mWaitDialog.show();
		}

		@Override
		protected Boolean doInBackground(Integer... modes) {
			try {
				mSafeMode = modes[0];
				mEnable = modes[1];
				DeviceInfoCtrl.getInstance().setDetectorModeEnable(
						mDevice.getDeviceID(),
						mDetector.getChannelSerial(), mSafeMode, mEnable);
			} catch (VideoGoNetSDKException e) {
				mErrorCode = e.getErrorCode();
				mResultDes = e.getResultDes();
                // Error code 99999 is stored as 0; the function still returns false.
                if (99999 == e.getErrorCode()) {
                    mErrorCode = 0;
                }
                return false;
            }
			return true;
        }

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			mWaitDialog.dismiss();
			// On success the toggle is set to the saved value and the matching flag on the
			// detector is updated, so the next bind shows the new state.
			if (result) {
				mView.setSelected(mEnable == 1 ? true : false);
				if (mEnable == 1) {
					Utils.showToast(mContext, R.string.alarm_setted_success);
				} else {
					Utils.showToast(mContext, R.string.alarm_setted_close_success);
				}
				switch (mSafeMode) {
				case 0:
					mDetector.setAtHomeEnable(mEnable == 1); // 在家模式开关
					break;
				case 1:
					mDetector.setOutDoorEnable(mEnable == 1); // 外出模式开关
					break;
				case 2:
					mDetector.setSleepEnable(mEnable == 1); // 睡眠模式开关
					break;
				default:
					break;
				}
			} else {
				// On failure the toggle goes back to the opposite of the requested value, undoing
				// the flip made in the click listener.
				mView.setSelected(mEnable != 1 ? true : false);
			}
		}
	}
}
