/*
 * A value key combining a subject with a width and a height. Two keys are equal only when all
 * three match, and hashCode uses the same three fields, so it works as a hash map key.
 */
package app.ads;

public final class SubjectKey {
    public final x7.Subject subject;
    public final int width;
    public final int height;

    public SubjectKey(x7.Subject subject, int width, int height) {
        this.subject = subject;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectKey)) {
            return false;
        }
        SubjectKey subjectKey = (SubjectKey) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subject, subjectKey.subject)) {
            return false;
        }
        if (this.width != subjectKey.width) {
            return false;
        }
        return this.height == subjectKey.height;
    }

    @Override
    public final int hashCode() {
        // Example: a subject hash of 1, width 100 and height 50 give (31+100)*31+50 = 4111.
        return (((this.subject.hashCode() * 31) + this.width) * 31) + this.height;
    }

    @Override
    public final String toString() {
        // The output uses the labels MySubject, origImgWidth and origImgHeight, not the field
        // names.
        return "MySubject(subject=" + this.subject + ", origImgWidth=" + this.width + ", origImgHeight=" + this.height + ")";
    }
}
