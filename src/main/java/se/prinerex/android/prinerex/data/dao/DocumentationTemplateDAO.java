package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.DocumentationTemplate;

/**
 * DocumentationTemplate Data Access Object
 */
@Dao
public interface DocumentationTemplateDAO {

    /**
     * Inserts the specified {@link DocumentationTemplate} in to the database, replacing the {@link DocumentationTemplate} if already present.
     *
     * @param template DocumentationTemplate to insert or replace.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DocumentationTemplate template);

    /**
     * Inserts the specified list of {@link DocumentationTemplate} in to the database, replacing the {@link DocumentationTemplate} if already present.
     *
     * @param templates List of DocumentationTemplates to insert or replace.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DocumentationTemplate> templates);

    /**
     * Deletes all DocumentationTemplates associated with the {@code jobOrderID}.
     *
     * @param jobOrderID ID of the JobOrder associated with the DocumentationTemplates.
     */
    @Query("DELETE FROM DocumentationTemplate WHERE jobOrderID = :jobOrderID")
    void deleteDocumentationTemplatesForJobOrder(long jobOrderID);

    /**
     * Retrieves the DocumentationTemplate with the specified {@code id}.
     * @param id The id of the DocumentationTemplate to retrieve.
     * @return The queried documentation template.
     */
    @Query("SELECT * FROM DocumentationTemplate WHERE id = :id")
    DocumentationTemplate getDocumentationTemplate(long id);

    /**
     * Retrieves all DocumentationTemplates associated with the specified {@code jobOrderID}.
     * @param jobOrderID The associated JobOrder's ID.
     * @return A queried list of DocumentationTemplates associated with the JobOrder.
     */
    @Query("SELECT * FROM DocumentationTemplate WHERE jobOrderID = :jobOrderID")
    List<DocumentationTemplate> getDocumentationTemplatesForJobOrder(long jobOrderID);

}
