package sql;

/** Query of the Blog table (database.DatabaseHelper); callers append the blog id. */
public final class BlogSql {
    public static final String SELECT_BY_ID = "SELECT * FROM Blog WHERE BlogID=";
}
