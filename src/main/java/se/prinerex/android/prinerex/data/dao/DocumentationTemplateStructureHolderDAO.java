package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;

/**
 * Access to the stored documentation structures. A holder's id is the id of its job order.
 */
@Dao
public interface DocumentationTemplateStructureHolderDAO {

    /**
     * Returns null when no holder is stored under this id.
     */
    @Query("SELECT * FROM DocumentationTemplateStructureHolder WHERE id = :id")
    DocumentationTemplateStructureHolder getDocumentationTemplateStructureHolder(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DocumentationTemplateStructureHolder holder);

    @Query("DELETE FROM DocumentationTemplateStructureHolder WHERE id = :id")
    void delete(long id);
}
