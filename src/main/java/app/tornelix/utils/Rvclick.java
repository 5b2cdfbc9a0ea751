package app.tornelix.utils;

public interface Rvclick {

    void onClick(int position);
}
