// Stand-in for Firebase Cloud Firestore's FieldPath: only the document-id path, for queries.
package com.google.firebase.firestore;

public final class FieldPath {

    /** The name queries read as "the document's id". */
    static final String DOCUMENT_ID = "__name__";

    private static final FieldPath DOCUMENT_ID_PATH = new FieldPath();

    private FieldPath() {
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID_PATH;
    }
}
