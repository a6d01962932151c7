/*
 * Carries an Answer through an Android Parcel, writing counts, date, featured flag, author, text,
 * id and optional vote in one fixed order that read repeats exactly. An IdentityCollection passed
 * through both directions gives each object a number. An object met again, such as one Author
 * shared by several answers in the same parcel, is written once and afterwards referred to only by
 * its id. The author is handed to Author$$Parcelable with the same collection and flags. CREATOR
 * and writeToParcel each start from a new collection.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class Answer$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.catalog.Answer> {

  private com.telvovel.opcart.commons.domain.model.catalog.Answer answer$$0;

  public Answer$$Parcelable(com.telvovel.opcart.commons.domain.model.catalog.Answer answer$$2) {
    answer$$0 = answer$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(answer$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.telvovel.opcart.commons.domain.model.catalog.Answer answer$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(answer$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(answer$$1));
      parcel$$1.writeInt(answer$$1.getLikesCount());
      // The Date goes through Java serialization and read casts it back, so a null date comes back
      // as null.
      parcel$$1.writeSerializable(answer$$1.getAddedAt());
      parcel$$1.writeInt(answer$$1.isFeaturedAnswer() ? 1 : 0);
      // Passing the same identity map means an author already written earlier in this parcel is
      // sent as just its id.
      com.telvovel.opcart.commons.domain.model.catalog.Author$$Parcelable.write(answer$$1.getAuthor(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(answer$$1.getDislikesCount());
      parcel$$1.writeString(answer$$1.getText());
      parcel$$1.writeString(answer$$1.getUuid());
      // Vote is a nullable Integer, so a marker int comes first: -1 for null, or 1 followed by the
      // value. For example, a vote of 5 becomes the ints 1, 5.
      if (answer$$1.getVote()  == null) {
        parcel$$1.writeInt(-1);
      } else  {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(answer$$1.getVote() );
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.telvovel.opcart.commons.domain.model.catalog.Answer getParcel() {
    return answer$$0;
  }

  public static final Parcelable.Creator<Answer$$Parcelable> CREATOR = new Parcelable.Creator<Answer$$Parcelable>() {
    @Override
    public com.telvovel.opcart.commons.domain.model.catalog.Answer$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Answer$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.catalog.Answer$$Parcelable[] newArray(int size) {
      return new Answer$$Parcelable[size];
    }
  };

  /**
   * Reads fields in exactly the order write sends them. The new instance is registered before its
   * fields, so the nested author read can refer back to it.
   */
  public static com.telvovel.opcart.commons.domain.model.catalog.Answer read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.telvovel.opcart.commons.domain.model.catalog.Answer) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    com.telvovel.opcart.commons.domain.model.catalog.Answer answer$$3 = new com.telvovel.opcart.commons.domain.model.catalog.Answer();
    identityMap$$1.put(reservation$$0, answer$$3);
    answer$$3.setLikesCount(parcel$$2.readInt());
    answer$$3.setAddedAt((java.util.Date)parcel$$2.readSerializable());
    answer$$3.setFeaturedAnswer(parcel$$2.readInt() == 1);
    answer$$3.setAuthor(com.telvovel.opcart.commons.domain.model.catalog.Author$$Parcelable.read(parcel$$2, identityMap$$1));
    answer$$3.setDislikesCount(parcel$$2.readInt());
    answer$$3.setText(parcel$$2.readString());
    answer$$3.setUuid(parcel$$2.readString());
    Integer vote$$1;
    // Only the marker decides null. The ints 1, 5 give a vote of 5, while a lone -1 leaves the
    // vote null and consumes no further int.
    if (parcel$$2.readInt() < 0) {
      vote$$1 = null;
    } else {
      vote$$1 = parcel$$2.readInt();
    }
    answer$$3.setVote(vote$$1);
    // Stores the finished answer under the writer's id, so later references to that id return this
    // instance.
    identityMap$$1.put(identity$$1, answer$$3);
    return answer$$3;
  }

}
