/*
 * Competence data holder whose files list nests FileJSON entries; the ending flag defaults to
 * false.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.List;

public class CompetenceJSON {
    public long id;
    public long education_id;
    public String accepted_at;
    public String starts_at;
    public boolean ending;
    public String ends_at;
    public String body;
    public List<FileJSON> files;
}
