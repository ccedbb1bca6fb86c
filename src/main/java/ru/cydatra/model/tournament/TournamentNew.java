/*
 * Tournaments known by full name; TournamentHelper maps each one to a GameType and a starting
 * season.
 */
package ru.cydatra.model.tournament;

import java.io.Serializable;

public enum TournamentNew implements Serializable
{
	ChampionsLeague,
	ContinentLeague,
	EuropeCup,
	HopeCup,
	LegionSupercup,
	WorldChampionship,
	WorldYouthChampionship,
	FederationTournament,
	FederationCup
}
