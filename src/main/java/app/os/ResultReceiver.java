/*
 * Makes a result callback travel in a Parcel as a binder. Writing lazily creates an in-process
 * LocalResultReceiver if none is set and stores its binder; reading turns the binder back into a
 * ResultCallback, using the object found in this process under the IResultReceiver descriptor or
 * else a proxy around the remote binder.
 */
package app.os;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };

    /**
     * Null after reading a parcel that carried no binder; writeToParcel fills it on first write.
     */
    public ResultCallback receiver;

    public final class LocalResultReceiver extends ResultCallback.ResultCallbackStub {
        public LocalResultReceiver() {
        }
    }

    public ResultReceiver(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = ResultCallback.ResultCallbackStub.TRANSACTION_SEND;
        // An absent binder leaves receiver null rather than failing.
        if (readStrongBinder == null) {
            this.receiver = null;
            return;
        }
        // Prefer the in-process implementation; otherwise talk to the remote binder through a proxy.
        IInterface qLI = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
        if (qLI == null || !(qLI instanceof ResultCallback)) {
            this.receiver = new ResultCallback.ResultCallbackStub.ResultCallbackProxy(readStrongBinder);
        } else {
            this.receiver = (ResultCallback) qLI;
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public void sendResult(int i, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes share one lazily created receiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalResultReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
