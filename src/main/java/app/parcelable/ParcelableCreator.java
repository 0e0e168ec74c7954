/*
 * Builds one of many parcelable value types from an Android Parcel, picking the type by the
 * integer selector fixed at construction. Selectors 0 to 22 read a tagged layout: readHeader
 * returns where the object's data ends, and each field starts with an int whose low 16 bits are
 * its id. The matching reader consumes the value, and ids a case does not know go to
 * skipUnknownField. The collected values then go to the target constructor. Selectors 23 to 26 and
 * the default read untagged values in a fixed order, newArray mirrors the same selectors, and
 * writeServiceRequest writes the tagged layout that selector 6 reads back.
 */
package app.parcelable;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;

import app.draw.ParcelReader;

import app.config.ParcelWriter;
import app.config.LocationRequest;
import app.config.BitmapData;
import app.config.ImageData;
import app.config.Flags;

import app.moduleinstall.ListResponse;
import app.installresult.StatusResult;
import app.installresult.PendingResult;
import app.installresult.RequestResult;
import app.installresult.TimeRange;
import app.settings.Settings;
import app.holder.IntentHolder;
import app.holder.NamedList;
import app.holder.AccountHolder;
import app.holder.CallbackHolder;
import app.availability.ErrorInfo;
import app.availability.Feature;
import app.review.ReviewFlowInfo;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers cast the result
 * to the type the selector chooses. The selector is the only state, which is why createFromParcel
 * and newArray must keep their case lists in step.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Writes a ServiceRequest using the same field ids that selector 6 of createFromParcel
     * decodes: 1 version, 2 typeId, 3 requestId, 4 tag, 5 token, 6 scopes, 7 extras, 8 account, 10
     * features, 11 extraFeatures, 12 enabled, 13 mode, 14 verbose, 15 label. No field uses id 9,
     * and the reader has no case for it. The flags argument is passed on to the nested typed-array
     * and parcelable writers.
     */
    public static void writeServiceRequest(ServiceRequest serviceRequest, Parcel dest, int flags) {
        // The position returned here must later be handed to finishObjectHeader, and every field
        // write has to happen between the two calls to count as part of this object.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Plain int fields get an explicit field header and then a raw writeInt, while strings,
        // binders, arrays, bundles and parcelables use helpers that take the field id themselves.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(serviceRequest.version);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(serviceRequest.typeId);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(serviceRequest.requestId);
        // Tag, token, scopes, extras and account go through helpers, which receive the field id
        // directly instead of a separate header call.
        ParcelWriter.writeString(dest, 4, serviceRequest.tag);
        ParcelWriter.writeBinder(dest, 5, serviceRequest.token);
        ParcelWriter.writeTypedArray(dest, 6, serviceRequest.scopes, flags);
        ParcelWriter.writeBundle(dest, 7, serviceRequest.extras);
        ParcelWriter.writeParcelable(dest, 8, serviceRequest.account, flags);
        ParcelWriter.writeTypedArray(dest, 10, serviceRequest.features, flags);
        ParcelWriter.writeTypedArray(dest, 11, serviceRequest.extraFeatures, flags);
        // Booleans travel as ints, 1 for true and 0 for false, and the selector 6 reader decodes
        // ids 12 and 14 with readBoolean.
        int intValue2 = serviceRequest.enabled ? 1 : 0;
        ParcelWriter.writeFieldHeader(dest, 12, 4);
        dest.writeInt(intValue2);
        ParcelWriter.writeFieldHeader(dest, 13, 4);
        dest.writeInt(serviceRequest.mode);
        int intValue3 = serviceRequest.verbose ? 1 : 0;
        ParcelWriter.writeFieldHeader(dest, 14, 4);
        dest.writeInt(intValue3);
        ParcelWriter.writeString(dest, 15, serviceRequest.label);
        // Must run after the last field and must receive the position from beginObjectHeader.
        // Moving any field write below it puts that field outside the object's declared extent.
        ParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Stores the selector that both createFromParcel and newArray switch on. Values 0 to 26 have
     * their own cases, and any other value takes the default branch in both methods.
     */
    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared scratch for the readParcelable results in selectors 5, 6 and 12 before each is
        // cast to its field type.
        Parcelable parcelable;
        // Case labels mix int and char literals, where '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and
        // '\r' 13, so the selectors cover 0 to 26 without gaps.
        switch (this.type) {
            case 0:
                String str2 = null;
                // Despite the variable name, readHeader's result serves as the end position, and
                // the loop below treats it as an exclusive upper bound on dataPosition.
                int headerStart = ParcelReader.readHeader(parcel);
                String str3 = null;
                int i = 0;
                // Field 9 defaults to -1 rather than 0, so a parcel without id 9 hands -1 to the
                // ClientConfig constructor's last argument.
                int i2 = -1;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                long j = 0;
                long j2 = 0;
                // A well-formed object with no fields leaves the position at the end at once, so
                // the loop never runs and the constructor gets every default.
                while (parcel.dataPosition() < headerStart) {
                    int readInt = parcel.readInt();
                    // Casting the header int to char keeps its low 16 bits, which is the field id.
                    // The whole int is still passed to the reader together with the parcel.
                    switch ((char) readInt) {
                        case 1:
                            i4 = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            i5 = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            i = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            j2 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 5:
                            j = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 6:
                            str3 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 7:
                            str2 = ParcelReader.readString(parcel, readInt);
                            break;
                        // Char escapes here are ids 8 and 9.
                        case '\b':
                            i3 = ParcelReader.readInt(parcel, readInt);
                            break;
                        case '\t':
                            i2 = ParcelReader.readInt(parcel, readInt);
                            break;
                        // Ids this switch has no case for are passed to skipUnknownField rather
                        // than decoded as a known type.
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Runs only after the loop exits and before the values are used, and it receives
                // the same end bound from readHeader.
                ParcelReader.skipToEnd(parcel, headerStart);
                // Arguments follow field ids 1 to 9 in order, so adding a field needs both a new
                // case and a matching constructor position.
                return new ClientConfig(i4, i5, i, j2, j, str3, str2, i3, i2);
            // Tagged layout for AccountRequest, with ids 1 to 4 mapping in order to the
            // constructor's four arguments.
            case 1:
                int headerStart2 = ParcelReader.readHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                int i6 = 0;
                int i7 = 0;
                while (parcel.dataPosition() < headerStart2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == 1) {
                        i7 = ParcelReader.readInt(parcel, readInt2);
                    } else if (c == 2) {
                        // Nested parcelables are decoded through the CREATOR passed in, so the
                        // Account here comes from the platform Account creator.
                        account = (Account) ParcelReader.readParcelable(parcel, readInt2, Account.CREATOR);
                    } else if (c == 3) {
                        i6 = ParcelReader.readInt(parcel, readInt2);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, readInt2, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart2);
                return new AccountRequest(i7, account, i6, googleSignInAccount);
            // Tagged layout for CallbackRequest with five fields. A binder, a nested ErrorInfo and
            // two booleans follow the leading int.
            case 2:
                ErrorInfo errorInfo2 = null;
                int headerStart3 = ParcelReader.readHeader(parcel);
                int i8 = 0;
                IBinder iBinder = null;
                boolean z = false;
                boolean z2 = false;
                while (parcel.dataPosition() < headerStart3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 == 1) {
                        i8 = ParcelReader.readInt(parcel, readInt3);
                    } else if (c2 == 2) {
                        // The binder is read as a raw IBinder field, not as a parcelable with a
                        // creator.
                        iBinder = ParcelReader.readBinder(parcel, readInt3);
                    } else if (c2 == 3) {
                        errorInfo2 = (ErrorInfo) ParcelReader.readParcelable(parcel, readInt3, ErrorInfo.CREATOR);
                    } else if (c2 == 4) {
                        z = ParcelReader.readBoolean(parcel, readInt3);
                    } else if (c2 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        z2 = ParcelReader.readBoolean(parcel, readInt3);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart3);
                // Field ids 1 to 5 map in order to the constructor's arguments.
                return new CallbackRequest(i8, iBinder, errorInfo2, z, z2);
            // Tagged layout for Options, with an int, two booleans and two ints, all defaulting to
            // 0 or false.
            case 3:
                int headerStart4 = ParcelReader.readHeader(parcel);
                int i9 = 0;
                boolean z3 = false;
                boolean z4 = false;
                int i10 = 0;
                int i11 = 0;
                while (parcel.dataPosition() < headerStart4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 == 1) {
                        i9 = ParcelReader.readInt(parcel, readInt4);
                    } else if (c3 == 2) {
                        z3 = ParcelReader.readBoolean(parcel, readInt4);
                    } else if (c3 == 3) {
                        z4 = ParcelReader.readBoolean(parcel, readInt4);
                    } else if (c3 == 4) {
                        i10 = ParcelReader.readInt(parcel, readInt4);
                    } else if (c3 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        i11 = ParcelReader.readInt(parcel, readInt4);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart4);
                return new Options(i9, z3, z4, i10, i11);
            // Tagged layout for ResponseData, the only tagged case that fills its object by field
            // assignment instead of a constructor.
            case 4:
                int headerStart5 = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                Feature[] featureArr = null;
                TelemetryData telemetryData = null;
                int i12 = 0;
                while (parcel.dataPosition() < headerStart5) {
                    int readInt5 = parcel.readInt();
                    char c4 = (char) readInt5;
                    if (c4 == 1) {
                        bundle = ParcelReader.readBundle(parcel, readInt5);
                    } else if (c4 == 2) {
                        // Feature arrays are read element by element through Feature.CREATOR.
                        featureArr = (Feature[]) ParcelReader.readTypedArray(parcel, readInt5, Feature.CREATOR);
                    } else if (c4 == 3) {
                        i12 = ParcelReader.readInt(parcel, readInt5);
                    } else if (c4 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        telemetryData = (TelemetryData) ParcelReader.readParcelable(parcel, readInt5, TelemetryData.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart5);
                // The no-argument constructor runs first and the four decoded values are then
                // assigned. Id 1 goes to extras, 2 to features, 3 to count and 4 to telemetry.
                ResponseData responseData = new ResponseData();
                responseData.extras = bundle;
                responseData.features = featureArr;
                responseData.count = i12;
                responseData.telemetry = telemetryData;
                return responseData;
            // Tagged layout for TelemetryData. It holds a nested Options, two booleans, an int and
            // two int arrays that are read inline rather than through a helper.
            case 5:
                int headerStart6 = ParcelReader.readHeader(parcel);
                int[] iArr = null;
                int[] iArr2 = null;
                Options options = null;
                boolean z5 = false;
                boolean z6 = false;
                int i13 = 0;
                while (parcel.dataPosition() < headerStart6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            parcelable = ParcelReader.readParcelable(parcel, readInt6, Options.CREATOR);
                            options = (Options) parcelable;
                            break;
                        case 2:
                            z5 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 3:
                            z6 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 4:
                            // The array field is length-prefixed. readSize gives the payload size
                            // in bytes, and 0 means the writer stored null. Otherwise
                            // createIntArray reads the array and the position is forced to start
                            // plus size. For example, a size of 12 at position 100 resumes at 112,
                            // whatever createIntArray consumed.
                            int readSize = ParcelReader.readSize(parcel, readInt6);
                            int dataPosition = parcel.dataPosition();
                            if (readSize == 0) {
                                iArr = null;
                                break;
                            } else {
                                iArr = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + readSize);
                                break;
                            }
                        case 5:
                            i13 = ParcelReader.readInt(parcel, readInt6);
                            break;
                        case 6:
                            // Same inline array scheme as id 4, for the second int array.
                            int readSize2 = ParcelReader.readSize(parcel, readInt6);
                            int dataPosition2 = parcel.dataPosition();
                            if (readSize2 == 0) {
                                iArr2 = null;
                                break;
                            } else {
                                iArr2 = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition2 + readSize2);
                                break;
                            }
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart6);
                // Field ids 1 to 6 map in order to the constructor's arguments.
                return new TelemetryData(options, z5, z6, iArr, i13, iArr2);
            // Reads the layout that writeServiceRequest produces.
            case 6:
                int headerStart7 = ParcelReader.readHeader(parcel);
                // Scopes and both feature arrays start from ServiceRequest's shared default
                // arrays, so a parcel without ids 6, 10 or 11 yields those arrays rather than
                // null. Ids 10 and 11 start out pointing at the same default array object.
                Scope[] scopeArr = ServiceRequest.defaultScopes;
                String str4 = null;
                Account account2 = null;
                Feature[] featureArr2 = ServiceRequest.defaultFeatures;
                Feature[] featureArr3 = featureArr2;
                IBinder iBinder2 = null;
                int i14 = 0;
                int i15 = 0;
                int i16 = 0;
                int i17 = 0;
                boolean z7 = false;
                boolean z8 = false;
                String str5 = null;
                // Extras default to a fresh Bundle when id 7 is absent. When it is present,
                // whatever readBundle returns replaces that Bundle.
                Bundle bundle2 = new Bundle();
                while (parcel.dataPosition() < headerStart7) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            i14 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 2:
                            i15 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 3:
                            i16 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 4:
                            str4 = ParcelReader.readString(parcel, readInt7);
                            break;
                        case 5:
                            iBinder2 = ParcelReader.readBinder(parcel, readInt7);
                            break;
                        case 6:
                            scopeArr = (Scope[]) ParcelReader.readTypedArray(parcel, readInt7, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = ParcelReader.readBundle(parcel, readInt7);
                            break;
                        case '\b':
                            parcelable = ParcelReader.readParcelable(parcel, readInt7, Account.CREATOR);
                            account2 = (Account) parcelable;
                            break;
                        case '\n':
                            featureArr2 = (Feature[]) ParcelReader.readTypedArray(parcel, readInt7, Feature.CREATOR);
                            break;
                        case 11:
                            featureArr3 = (Feature[]) ParcelReader.readTypedArray(parcel, readInt7, Feature.CREATOR);
                            break;
                        case '\f':
                            z7 = ParcelReader.readBoolean(parcel, readInt7);
                            break;
                        case '\r':
                            i17 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 14:
                            z8 = ParcelReader.readBoolean(parcel, readInt7);
                            break;
                        case 15:
                            str5 = ParcelReader.readString(parcel, readInt7);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt7);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart7);
                // Arguments follow field ids 1 to 8 and then 10 to 15, the same order in which
                // writeServiceRequest emits them.
                return new ServiceRequest(i14, i15, i16, str4, iBinder2, scopeArr, bundle2, account2, featureArr2, featureArr3, z7, i17, z8, str5);
            // Tagged layout for ListResponse, with a Feature list, a boolean and two strings
            // mapped in id order.
            case 7:
                int headerStart8 = ParcelReader.readHeader(parcel);
                ArrayList arrayList = null;
                String str6 = null;
                String str7 = null;
                boolean z9 = false;
                while (parcel.dataPosition() < headerStart8) {
                    int readInt8 = parcel.readInt();
                    char c5 = (char) readInt8;
                    if (c5 == 1) {
                        // Unlike selectors 4 and 6, the features here are collected into an
                        // ArrayList instead of an array.
                        arrayList = ParcelReader.readTypedList(parcel, readInt8, Feature.CREATOR);
                    } else if (c5 == 2) {
                        z9 = ParcelReader.readBoolean(parcel, readInt8);
                    } else if (c5 == 3) {
                        str6 = ParcelReader.readString(parcel, readInt8);
                    } else if (c5 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt8);
                    } else {
                        str7 = ParcelReader.readString(parcel, readInt8);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart8);
                return new ListResponse(arrayList, z9, str6, str7);
            // Tagged layout for StatusResult. Id 1 is the boolean and id 2 the int, matching the
            // constructor order.
            case '\b':
                int headerStart9 = ParcelReader.readHeader(parcel);
                int i19 = 0;
                boolean z10 = false;
                while (parcel.dataPosition() < headerStart9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 == 1) {
                        z10 = ParcelReader.readBoolean(parcel, readInt9);
                    } else if (c6 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        i19 = ParcelReader.readInt(parcel, readInt9);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart9);
                return new StatusResult(z10, i19);
            // Tagged layout with a single PendingIntent field at id 1. Every other id is skipped,
            // and the result is null if id 1 is absent.
            case '\t':
                PendingIntent pendingIntent = null;
                int headerStart10 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < headerStart10) {
                    int readInt10 = parcel.readInt();
                    if ((char) readInt10 != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt10, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart10);
                return new PendingResult(pendingIntent);
            // Tagged layout for RequestResult. Id 1 is the int and id 2 the boolean.
            case '\n':
                int headerStart11 = ParcelReader.readHeader(parcel);
                int i20 = 0;
                boolean z11 = false;
                while (parcel.dataPosition() < headerStart11) {
                    int readInt11 = parcel.readInt();
                    char c7 = (char) readInt11;
                    if (c7 == 1) {
                        i20 = ParcelReader.readInt(parcel, readInt11);
                    } else if (c7 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt11);
                    } else {
                        z11 = ParcelReader.readBoolean(parcel, readInt11);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart11);
                return new RequestResult(i20, z11);
            // Tagged layout for TimeRange, with two ints, two nullable longs and a trailing int,
            // all in id order.
            case 11:
                int headerStart12 = ParcelReader.readHeader(parcel);
                Long l = null;
                Long l2 = null;
                int i21 = 0;
                int i22 = 0;
                int i23 = 0;
                while (parcel.dataPosition() < headerStart12) {
                    int readInt12 = parcel.readInt();
                    char c8 = (char) readInt12;
                    if (c8 == 1) {
                        i21 = ParcelReader.readInt(parcel, readInt12);
                    } else if (c8 == 2) {
                        i22 = ParcelReader.readInt(parcel, readInt12);
                    } else if (c8 == 3) {
                        // Ids 3 and 4 use boxed Longs, so they stay null when absent, unlike the
                        // primitive longs in other cases that default to 0.
                        l = ParcelReader.readNullableLong(parcel, readInt12);
                    } else if (c8 == 4) {
                        l2 = ParcelReader.readNullableLong(parcel, readInt12);
                    } else if (c8 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        i23 = ParcelReader.readInt(parcel, readInt12);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart12);
                return new TimeRange(i21, i22, l, l2, i23);
            // Tagged layout for ErrorInfo, with two ints, a PendingIntent and a string mapped in
            // id order. Selectors 2 and 22 read nested ErrorInfo values through ErrorInfo.CREATOR.
            case '\f':
                int headerStart13 = ParcelReader.readHeader(parcel);
                int i24 = 0;
                PendingIntent pendingIntent2 = null;
                int i25 = 0;
                String str8 = null;
                while (parcel.dataPosition() < headerStart13) {
                    int readInt13 = parcel.readInt();
                    char c9 = (char) readInt13;
                    if (c9 == 1) {
                        i24 = ParcelReader.readInt(parcel, readInt13);
                    } else if (c9 == 2) {
                        i25 = ParcelReader.readInt(parcel, readInt13);
                    } else if (c9 == 3) {
                        parcelable = ParcelReader.readParcelable(parcel, readInt13, PendingIntent.CREATOR);
                        pendingIntent2 = (PendingIntent) parcelable;
                    } else if (c9 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt13);
                    } else {
                        str8 = ParcelReader.readString(parcel, readInt13);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart13);
                return new ErrorInfo(i24, i25, pendingIntent2, str8);
            // Tagged layout for Feature, with a string, an int and a long.
            case '\r':
                String str9 = null;
                int headerStart14 = ParcelReader.readHeader(parcel);
                // Id 3 defaults to -1, so a Feature read without it receives -1 as its third
                // constructor argument.
                long j3 = -1;
                int i26 = 0;
                while (parcel.dataPosition() < headerStart14) {
                    int readInt14 = parcel.readInt();
                    char c10 = (char) readInt14;
                    if (c10 == 1) {
                        str9 = ParcelReader.readString(parcel, readInt14);
                    } else if (c10 == 2) {
                        i26 = ParcelReader.readInt(parcel, readInt14);
                    } else if (c10 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt14);
                    } else {
                        j3 = ParcelReader.readLong(parcel, readInt14);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart14);
                return new Feature(str9, i26, j3);
            // Tagged layout for Settings. Ids 1 to 8 map in order to two longs, a boolean, three
            // strings with a bundle between the second and third, and a final string.
            case 14:
                String str10 = null;
                String str11 = null;
                String str12 = null;
                int headerStart15 = ParcelReader.readHeader(parcel);
                String str13 = null;
                Bundle bundle3 = null;
                long j4 = 0;
                long j5 = 0;
                boolean z12 = false;
                while (parcel.dataPosition() < headerStart15) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 1:
                            j4 = ParcelReader.readLong(parcel, readInt15);
                            break;
                        case 2:
                            j5 = ParcelReader.readLong(parcel, readInt15);
                            break;
                        case 3:
                            z12 = ParcelReader.readBoolean(parcel, readInt15);
                            break;
                        case 4:
                            str10 = ParcelReader.readString(parcel, readInt15);
                            break;
                        case 5:
                            str13 = ParcelReader.readString(parcel, readInt15);
                            break;
                        case 6:
                            str11 = ParcelReader.readString(parcel, readInt15);
                            break;
                        case 7:
                            bundle3 = ParcelReader.readBundle(parcel, readInt15);
                            break;
                        case '\b':
                            str12 = ParcelReader.readString(parcel, readInt15);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt15);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart15);
                return new Settings(j4, j5, z12, str10, str13, str11, bundle3, str12);
            // Tagged layout for LocationRequest, with four ints and one long.
            case 15:
                int headerStart16 = ParcelReader.readHeader(parcel);
                int i27 = 0;
                int i28 = 0;
                int i29 = 0;
                int i30 = 0;
                long j6 = 0;
                while (parcel.dataPosition() < headerStart16) {
                    int readInt16 = parcel.readInt();
                    char c11 = (char) readInt16;
                    if (c11 == 1) {
                        i27 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c11 == 2) {
                        i28 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c11 == 3) {
                        i29 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c11 == 4) {
                        i30 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c11 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        j6 = ParcelReader.readLong(parcel, readInt16);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart16);
                // Argument order is not id order here. Id 5, the long, becomes the fourth argument
                // and id 4 the fifth, so a parcel with i30 = 7 and j6 = 100 yields
                // LocationRequest(i27, i28, i29, 100, 7).
                return new LocationRequest(i27, i28, i29, j6, i30);
            // Tagged layout for BitmapData, with an inline float array, a Bitmap and five ints,
            // all in id order.
            case 16:
                Bitmap bitmap = null;
                int headerStart17 = ParcelReader.readHeader(parcel);
                float[] fArr = null;
                int i31 = 0;
                int i32 = 0;
                int i33 = 0;
                int i34 = 0;
                int i35 = 0;
                while (parcel.dataPosition() < headerStart17) {
                    int readInt17 = parcel.readInt();
                    switch ((char) readInt17) {
                        case 1:
                            // Float arrays use the same size-prefixed scheme as the int arrays of
                            // selector 5. A size of 0 means null, and otherwise the position is
                            // reset to start plus size after createFloatArray.
                            int readSize3 = ParcelReader.readSize(parcel, readInt17);
                            int dataPosition3 = parcel.dataPosition();
                            if (readSize3 == 0) {
                                fArr = null;
                                break;
                            } else {
                                fArr = parcel.createFloatArray();
                                parcel.setDataPosition(dataPosition3 + readSize3);
                                break;
                            }
                        case 2:
                            bitmap = (Bitmap) ParcelReader.readParcelable(parcel, readInt17, Bitmap.CREATOR);
                            break;
                        case 3:
                            i31 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 4:
                            i32 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 5:
                            i33 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 6:
                            i34 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 7:
                            i35 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt17);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart17);
                return new BitmapData(fArr, bitmap, i31, i32, i33, i34, i35);
            // Tagged layout for ImageData, with a BitmapData list, a float array, a Bitmap and a
            // boxed float list, mapped in id order.
            case 17:
                int headerStart18 = ParcelReader.readHeader(parcel);
                float[] fArr2 = null;
                ArrayList arrayList2 = null;
                Bitmap bitmap2 = null;
                ArrayList list = null;
                while (parcel.dataPosition() < headerStart18) {
                    int readInt18 = parcel.readInt();
                    char c12 = (char) readInt18;
                    if (c12 == 1) {
                        arrayList2 = ParcelReader.readTypedList(parcel, readInt18, BitmapData.CREATOR);
                    } else if (c12 == 2) {
                        int readSize4 = ParcelReader.readSize(parcel, readInt18);
                        int dataPosition4 = parcel.dataPosition();
                        if (readSize4 == 0) {
                            fArr2 = null;
                        } else {
                            fArr2 = parcel.createFloatArray();
                            parcel.setDataPosition(dataPosition4 + readSize4);
                        }
                    } else if (c12 == 3) {
                        bitmap2 = (Bitmap) ParcelReader.readParcelable(parcel, readInt18, Bitmap.CREATOR);
                    } else if (c12 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt18);
                    } else {
                        // The boxed float list is read by hand: an int count, then that many
                        // floats, each boxed into the ArrayList. A count of 3 reads three floats.
                        // A count of 0 or less leaves an empty list, not null, because the loop
                        // never runs. The position is then set to start plus size.
                        int readSize5 = ParcelReader.readSize(parcel, readInt18);
                        int dataPosition5 = parcel.dataPosition();
                        if (readSize5 == 0) {
                            list = null;
                        } else {
                            list = new ArrayList();
                            int readInt19 = parcel.readInt();
                            for (int i36 = 0; i36 < readInt19; i36++) {
                                list.add(Float.valueOf(parcel.readFloat()));
                            }
                            parcel.setDataPosition(dataPosition5 + readSize5);
                        }
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart18);
                return new ImageData(arrayList2, fArr2, bitmap2, list);
            // Tagged layout for Flags, with five booleans that all default to false and map in id
            // order.
            case 18:
                int headerStart19 = ParcelReader.readHeader(parcel);
                boolean z13 = false;
                boolean z14 = false;
                boolean z15 = false;
                boolean z16 = false;
                boolean z17 = false;
                while (parcel.dataPosition() < headerStart19) {
                    int readInt20 = parcel.readInt();
                    char c13 = (char) readInt20;
                    if (c13 == 1) {
                        z13 = ParcelReader.readBoolean(parcel, readInt20);
                    } else if (c13 == 2) {
                        z14 = ParcelReader.readBoolean(parcel, readInt20);
                    } else if (c13 == 3) {
                        z15 = ParcelReader.readBoolean(parcel, readInt20);
                    } else if (c13 == 4) {
                        z16 = ParcelReader.readBoolean(parcel, readInt20);
                    } else if (c13 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt20);
                    } else {
                        z17 = ParcelReader.readBoolean(parcel, readInt20);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart19);
                return new Flags(z13, z14, z15, z16, z17);
            // Tagged layout for IntentHolder, with two ints and an Intent in id order.
            case 19:
                Intent intent = null;
                int headerStart20 = ParcelReader.readHeader(parcel);
                int i37 = 0;
                int i38 = 0;
                while (parcel.dataPosition() < headerStart20) {
                    int readInt21 = parcel.readInt();
                    char c14 = (char) readInt21;
                    if (c14 == 1) {
                        i37 = ParcelReader.readInt(parcel, readInt21);
                    } else if (c14 == 2) {
                        i38 = ParcelReader.readInt(parcel, readInt21);
                    } else if (c14 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt21);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, readInt21, Intent.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart20);
                return new IntentHolder(i37, i38, intent);
            // Tagged layout for NamedList, with a string list at id 1 and a string at id 2.
            case 20:
                int headerStart21 = ParcelReader.readHeader(parcel);
                ArrayList arrayList3 = null;
                String str14 = null;
                while (parcel.dataPosition() < headerStart21) {
                    int readInt22 = parcel.readInt();
                    char c15 = (char) readInt22;
                    if (c15 == 1) {
                        arrayList3 = ParcelReader.readStringList(parcel, readInt22);
                    } else if (c15 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt22);
                    } else {
                        str14 = ParcelReader.readString(parcel, readInt22);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart21);
                // The constructor takes the string first and the list second, the reverse of their
                // ids.
                return new NamedList(str14, arrayList3);
            // Tagged layout for AccountHolder. The nested AccountRequest is decoded through
            // AccountRequest.CREATOR.
            case 21:
                int headerStart22 = ParcelReader.readHeader(parcel);
                AccountRequest accountRequest = null;
                int i39 = 0;
                while (parcel.dataPosition() < headerStart22) {
                    int readInt23 = parcel.readInt();
                    char c16 = (char) readInt23;
                    if (c16 == 1) {
                        i39 = ParcelReader.readInt(parcel, readInt23);
                    } else if (c16 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt23);
                    } else {
                        accountRequest = (AccountRequest) ParcelReader.readParcelable(parcel, readInt23, AccountRequest.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart22);
                return new AccountHolder(i39, accountRequest);
            // Tagged layout for CallbackHolder, with an int, an ErrorInfo and a CallbackRequest
            // mapped in id order.
            case 22:
                int headerStart23 = ParcelReader.readHeader(parcel);
                CallbackRequest callbackRequest = null;
                ErrorInfo errorInfo = null;
                int i40 = 0;
                while (parcel.dataPosition() < headerStart23) {
                    int readInt24 = parcel.readInt();
                    char c17 = (char) readInt24;
                    if (c17 == 1) {
                        i40 = ParcelReader.readInt(parcel, readInt24);
                    } else if (c17 == 2) {
                        errorInfo = (ErrorInfo) ParcelReader.readParcelable(parcel, readInt24, ErrorInfo.CREATOR);
                    } else if (c17 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt24);
                    } else {
                        callbackRequest = (CallbackRequest) ParcelReader.readParcelable(parcel, readInt24, CallbackRequest.CREATOR);
                    }
                }
                ParcelReader.skipToEnd(parcel, headerStart23);
                return new CallbackHolder(i40, errorInfo, callbackRequest);
            // The remaining selectors have no header or field ids, so values are read back to back
            // and the writer must emit them in exactly this order.
            case 23:
                // Four parcelables are read in sequence with their own types' class loaders. The
                // third value read becomes the constructor's fourth argument, and the fourth value
                // read becomes its third.
                com.google.android.material.datepicker.o_2 first = (com.google.android.material.datepicker.o_2) parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.o_2 second = (com.google.android.material.datepicker.o_2) parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.o_2 third = (com.google.android.material.datepicker.o_2) parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 fourth = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                return new com.google.android.material.datepicker.c_2(first, second, fourth, third);
            case 24:
                // Reads a single long and passes it straight to the constructor.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 25:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument to b and the second int the second.
                return com.google.android.material.datepicker.o_2.b(parcel.readInt(), parcel.readInt());
            case 26:
                // All reading is left to the constructor that receives the parcel, and nothing in
                // this method advances the position for this selector.
                return new com.google.android.material.timepicker.g_2(parcel);
            default:
                // Any selector outside 0 to 26 lands here. A PendingIntent is read with
                // ReviewInfo's class loader, then an int where any nonzero value becomes true.
                // Left-to-right argument evaluation fixes that read order.
                return new ReviewFlowInfo((PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader()), parcel.readInt() != 0);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ClientConfig[i];
            case 1:
                return new AccountRequest[i];
            case 2:
                return new CallbackRequest[i];
            case 3:
                return new Options[i];
            case 4:
                return new ResponseData[i];
            case 5:
                return new TelemetryData[i];
            case 6:
                return new ServiceRequest[i];
            case 7:
                return new ListResponse[i];
            case '\b':
                return new StatusResult[i];
            case '\t':
                return new PendingResult[i];
            case '\n':
                return new RequestResult[i];
            case 11:
                return new TimeRange[i];
            case '\f':
                return new ErrorInfo[i];
            case '\r':
                return new Feature[i];
            case 14:
                return new Settings[i];
            case 15:
                return new LocationRequest[i];
            case 16:
                return new BitmapData[i];
            case 17:
                return new ImageData[i];
            case 18:
                return new Flags[i];
            case 19:
                return new IntentHolder[i];
            case 20:
                return new NamedList[i];
            case 21:
                return new AccountHolder[i];
            case 22:
                return new CallbackHolder[i];
            case 23:
                // For selectors 23 to 26 the element type is the class the matching
                // createFromParcel case constructs, or for 25 the type of the value returned by b.
                return new com.google.android.material.datepicker.c_2[i];
            case 24:
                return new com.google.android.material.datepicker.d_2[i];
            case 25:
                return new com.google.android.material.datepicker.o_2[i];
            case 26:
                return new com.google.android.material.timepicker.g_2[i];
            default:
                return new ReviewInfo[i];
        }
    }
}
