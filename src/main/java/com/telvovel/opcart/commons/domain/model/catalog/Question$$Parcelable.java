/*
 * Parceler wrapper that writes a Question into an Android Parcel and rebuilds it, sharing one
 * IdentityCollection with the Answer and Author wrappers. After the identity key, write emits, in
 * this fixed order: the added date, the best answer, the author, the length-prefixed answers, the
 * answer count, the text and the uuid. read mirrors that order exactly, so adding or reordering a
 * field means changing both methods together.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Question$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.catalog.Question> {

	private com.telvovel.opcart.commons.domain.model.catalog.Question question;

	public Question$$Parcelable(com.telvovel.opcart.commons.domain.model.catalog.Question question) {
		this.question = question;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts a new IdentityCollection, so shared Answer or Author
		// instances are only detected within this parcel.
		write(question, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(com.telvovel.opcart.commons.domain.model.catalog.Question question, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// -1 means this question has not been written yet; otherwise only its key goes into the
		// parcel.
		int identity = identityMap.getKey(question);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(question));
			// The Date goes through Java serialization; read casts it back to Date, so the field
			// type must stay Serializable.
			parcel.writeSerializable(question.getAddedAt());
			Answer$$Parcelable.write(question.getBestAnswer(), parcel, flags, identityMap);
			Author$$Parcelable.write(question.getAuthor(), parcel, flags, identityMap);
			// A null list is written as length -1 so read can tell it from an empty one. For
			// example, null writes -1 and reads back as null, while an empty list writes 0 and
			// reads back as an empty ArrayList.
			if (question.getAnswers() == null) {
				parcel.writeInt(-1);
			} else { 
				parcel.writeInt(question.getAnswers().size());
				for (Answer answer : question.getAnswers()) {
					Answer$$Parcelable.write(answer, parcel, flags, identityMap);
				}
			}
			// The count is written on its own, independent of the list size, and is restored as it
			// was written.
			parcel.writeInt(question.getAnswersCount());
			parcel.writeString(question.getText());
			parcel.writeString(question.getUuid());
		}
	}

	@Override
	public com.telvovel.opcart.commons.domain.model.catalog.Question getParcel() {
		return question;
	}

	public static final Parcelable.Creator<Question$$Parcelable> CREATOR = new Parcelable.Creator<Question$$Parcelable>() {
		public Question$$Parcelable createFromParcel(Parcel parcel) {
			return new Question$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		public Question$$Parcelable[] newArray(int size) {
			return new Question$$Parcelable[size];
		}
	};

	public static com.telvovel.opcart.commons.domain.model.catalog.Question read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key returns the question already built for it, and a reserved key aborts with
		// ParcelerRuntimeException. This lets an answer or author that refers back to an already
		// finished question reuse that instance.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.telvovel.opcart.commons.domain.model.catalog.Question) identityMap.get(identity);
		}
		// The new question is placed in a reserved slot before the nested Answer and Author reads,
		// which share identityMap.
		int reserve = identityMap.reserve();
		com.telvovel.opcart.commons.domain.model.catalog.Question question_ = new com.telvovel.opcart.commons.domain.model.catalog.Question();
		identityMap.put(reserve, question_);
		question_.setAddedAt((java.util.Date) parcel.readSerializable());
		question_.setBestAnswer(Answer$$Parcelable.read(parcel, identityMap));
		question_.setAuthor(Author$$Parcelable.read(parcel, identityMap));
		int length = parcel.readInt();
		java.util.List<com.telvovel.opcart.commons.domain.model.catalog.Answer> answerList = null;
		if (length >= 0) {
			// The list is presized to the written length, and each element is read through the
			// Answer wrapper with the shared map.
			answerList = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Answer>( length );
			for (int i = 0; i < length; i++) {
				answerList.add(Answer$$Parcelable.read(parcel, identityMap));
			}
		}
		question_.setAnswers(answerList);
		question_.setAnswersCount(parcel.readInt());
		question_.setText(parcel.readString());
		question_.setUuid(parcel.readString());
		// Registered under the parcel's identity only after all fields are set, so later
		// references in this parcel get the finished object.
		identityMap.put(identity, question_);
		return question_;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
